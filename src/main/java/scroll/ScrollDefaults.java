/*
 * Shared defaults: a singleton, a critically damped spring with stiffness 1500 and no visibility
 * threshold, and one DefaultScrollBounds.
 */
package scroll;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class ScrollDefaults {

    public static final ScrollDefaults INSTANCE = new ScrollDefaults();

    public static final SpringSpec defaultSpring = AnimationSpecKt.spring(1f, 1500f, null);

    public static final DefaultScrollBounds defaultBounds = new DefaultScrollBounds();
}
