/*
 * Contract for a scroll target: dispatch raw pixel deltas, report whether a scroll is underway,
 * and run a prioritized scroll block in compiled suspend form. It allows drag and fling by
 * default.
 */
package scroll;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollController {
    float dispatchRawDelta(float pixels);

    boolean isScrollInProgress();

    // runs the block with the given priority
    Object scroll(MutatePriority priority, Function2 block, Continuation continuation);

    default boolean canDrag() {
        return true;
    }

    default boolean canFling() {
        return true;
    }
}
