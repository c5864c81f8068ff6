package app.reviewsupport;

/** Stands for Play Core's internal (obfuscated) logger: keeps the tag its messages carry. */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
