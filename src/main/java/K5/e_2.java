/*
 * Keeps the capacity given at construction in a public final field and stores nothing else.
 */
package K5;

/**
 * Stands for an unidentified obfuscated library class: the shared pool ResourceFactory hands to
 * every value it creates, built with a capacity (20).
 */
public final class e_2 {
    public final int capacity;

    public e_2(int capacity) {
        this.capacity = capacity;
    }
}
