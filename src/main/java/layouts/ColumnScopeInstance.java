/*
 * Gives Java callers ColumnScope's weight modifier through the library's shared
 * ColumnScopeInstance.
 */
package layouts;

import androidx.compose.ui.Modifier;

/** Obfuscated name of the foundation's ColumnScopeInstance (internal in Kotlin). */
public final class ColumnScopeInstance {
    private ColumnScopeInstance() {
    }

    /** ColumnScope.weight with the default fill = true. */
    public static Modifier weight(Modifier modifier, float weight) {
        // Children weighted 1 and 2 split the column's leftover height into one third and two
        // thirds.
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /**
     * With fill set to false, a child may take less than its share.
     */
    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
