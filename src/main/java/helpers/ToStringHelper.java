/*
 * Static string helpers; the private constructor prevents instances.
 */
package helpers;

/** String building helpers used by generated toString() and error messages. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Returns prefix followed by the text of value, e.g. for "... Received: " + tag. */
    public static String concat(Object value, String prefix) {
        // Java concatenation writes a null value as the word null.
        return prefix + value;
    }

    /** Appends value and the closing char to builder and returns the built text. */
    public static String appendAndBuild(StringBuilder builder, float value, char end) {
        // The float is appended in Java's float text form; for example, 1.5f and ')' add "1.5)" to
        // the end of the builder.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
