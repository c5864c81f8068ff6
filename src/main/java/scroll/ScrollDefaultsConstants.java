package scroll;

public abstract class ScrollDefaultsConstants {

    public static final int NONE;

    // both configs are built once at class load; the instances are not kept
    static {
        NONE = 0;
        new ScrollDirectionConfig(3, null, 0);
        new ScrollDirectionConfig(3, null, 1);
    }
}
