/*
 * Wraps a Class object through ClassBase; DEFAULT_INDEX is fixed at 0.
 */
package app.util;

public final class ClassReference extends ClassBase {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ClassReference(Class cls) {
        super(cls);
    }
}
