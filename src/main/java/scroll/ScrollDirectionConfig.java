/*
 * The constructor keeps none of its arguments, so building an instance has no effect beyond the
 * allocation.
 */
package scroll;

/**
 * Stands for an unidentified (obfuscated) Compose foundation class that ScrollDefaultsConstants
 * builds twice at class load, once per direction (last argument 0 or 1); the instances are not kept.
 */
public final class ScrollDirectionConfig {
    public ScrollDirectionConfig(int flags, Object value, int direction) {
    }
}
