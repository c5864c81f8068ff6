/*
 * Gives Java callers static access to Compose Box's measure policy and to an empty Box, each call
 * passed straight to BoxKt.
 */
package layouts;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Obfuscated name of the foundation's Box.kt functions, as compiled composables take them. */
public final class BoxLayouts {
    /**
     * There are no instances; only the static methods are used.
     */
    private BoxLayouts() {
    }

    /** The measure policy of a Box (cached for the common alignments). */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** An empty Box with the modifier. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        // changed is passed on as the caller's Compose change flags.
        BoxKt.Box(modifier, composer, changed);
    }
}
