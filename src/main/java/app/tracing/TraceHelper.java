package app.tracing;

import android.os.Trace;

/**
 * Static wrappers over android.os.Trace, so callers can test for tracing and set counters through
 * one place.
 */
public abstract class TraceHelper {
    /**
     * Returns <tt>true</tt> if tracing is currently enabled, <tt>false</tt> otherwise.
     */
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    /**
     * Sets the value of the named trace counter.
     *
     * @param counterValue Value of the counter.
     * @param counterName  Title of the counter.
     */
    public static void setCounter(
            int counterValue,
            String counterName
    ) {
        // The platform call takes the name first and the value second, the reverse of this
        // method's parameters.
        Trace.setCounter(counterName, counterValue);
    }
}
