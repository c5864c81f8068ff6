package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawable resources for the data-binding classes (vector drawables included). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /** Same as getDrawable. */
    public static Drawable load(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
