/*
 * Static holders: a static CompositionLocal of ScrollBounds that defaults to
 * ScrollLambdas.defaultFactory, and one shared DecayScrollBehavior.
 */
package scroll;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FlingBehaviors {
    public static final ProvidableCompositionLocal<ScrollBounds> animation = CompositionLocalKt.staticCompositionLocalOf(ScrollLambdas.defaultFactory);

    public static final DecayScrollBehavior decayFling = new DecayScrollBehavior();
}
