package scroll;

import kotlin.jvm.functions.Function0;

/** Lambdas of the scroll package: defaultFactory gives the default bounds (the CompositionLocal's default). */
public final class ScrollLambdas {
    /**
     * Reads ScrollDefaults.defaultBounds each time the lambda is invoked, not when this class
     * loads.
     */
    public static final Function0<ScrollBounds> defaultFactory = () -> ScrollDefaults.defaultBounds;

    private ScrollLambdas() {}
}
