/*
 * Holds a delta handler and two snapshot-backed flags for scroll direction. Compose code that
 * reads the flags recomposes when they change.
 */
package scroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose foundation's DefaultScrollableState (package-private there): the delta
 * handler ([deltaHandler], Float -> consumed Float) and whether the last scroll went forward or
 * backward.
 */
public final class ScrollState {
    /**
     * Given the delta to scroll, it returns the part of that delta it consumed.
     */
    public final Function1<Float, Float> deltaHandler;
    /**
     * With structural equality, writing the same value again does not notify readers.
     */
    public final MutableState<Boolean> isScrollingForward =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> isScrollingBackward =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public ScrollState(Function1<Float, Float> deltaHandler) {
        this.deltaHandler = deltaHandler;
    }
}
