package scroll;

import runtime.DecayAnimation;

public abstract class FlingBehaviors {
    /**
     * Built once at class load and shared by all users.
     */
    public static final DecayAnimation animation = new DecayAnimation(ScrollLambdas.defaultFactory);

    public static final DecayScrollBehavior decayFling = new DecayScrollBehavior();
}
