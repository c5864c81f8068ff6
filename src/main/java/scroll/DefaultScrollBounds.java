package scroll;

/**
 * Stands for Compose foundation's internal BringIntoViewSpec.DefaultBringIntoViewSpec: the bounds
 * with every default of ScrollBounds (default clamp, default spring fling spec).
 */
public final class DefaultScrollBounds implements ScrollBounds {
}
