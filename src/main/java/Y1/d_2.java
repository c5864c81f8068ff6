/*
 * Wraps a resource id in a key object whose id never changes.
 */
package Y1;

/**
 * Stands for an unidentified obfuscated library class: the key ResourceFactory wraps a resource
 * id in.
 */
public final class d_2 {
    public final int id;

    public d_2(int id) {
        this.id = id;
    }
}
