/*
 * Holds arrays of attribute ids for styled-attribute lookups, where an attribute's position in its
 * array is the index its value is read at, so reordering an array shifts those indexes.
 * tapToShootLoader points at another package's R array rather than a copy.
 */
package app.databinding;

// Attribute id arrays for styleables.
public abstract class StyleableAttrs {
    public static final int[] customAttrs = new int[]{2130903691, 2130903791, 2130903792, 2130903793, 2130903794};
    public static final int[] androidAttrs = new int[]{16842967, 16842969, 16843699, 16843700};
    public static final int[] optionalAttrs = new int[]{2130903401, 2130904122};
    public static final int[] extraAttrs = new int[]{2130904364};

    /** BrirorelTapToShootLoader: 0 duration, 1 stroke color, 2 stroke width. */
    public static final int[] tapToShootLoader = com.prividex.brirorel.R.styleable.BrirorelTapToShootLoader;
}
