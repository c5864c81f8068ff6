/*
 * Holds one ScrollingLogic in a final field, which CombinedDeltaFunction reads as state.
 */
package scroll;

import androidx.compose.foundation.gestures.ScrollingLogic;

public final class DeltaHolder {
    public DeltaHolder(ScrollingLogic velocity) {
        this.state = velocity;
    }

    public final ScrollingLogic state;
}
