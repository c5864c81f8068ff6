/*
 * Keeps the Class object it was built with.
 */
package app.util;

/**
 * Stands for the (unidentified, obfuscated) library base class of ClassReference: it only keeps
 * the Class it was built for.
 */
public class ClassBase {
    public final Class jClass;

    public ClassBase(Class jClass) {
        this.jClass = jClass;
    }
}
