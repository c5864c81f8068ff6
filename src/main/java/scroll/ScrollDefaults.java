package scroll;

import animation.AnimationSpecs;
import animation.SpringSpec;

public final class ScrollDefaults {

    public static final ScrollDefaults INSTANCE = new ScrollDefaults();

    public static final SpringSpec defaultSpring = AnimationSpecs.spring(0f, null, 7);

    public static final DefaultScrollBounds defaultBounds = new DefaultScrollBounds();
}
