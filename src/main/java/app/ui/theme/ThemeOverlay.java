/*
 * Wraps a Context in a ContextThemeWrapper for the overlay resource found in the view's
 * attributes, then applies the theme those attributes name on top. The context comes back
 * unchanged when no overlay is set or when it already wraps that same overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlay {
    public static final int[] themeAttrs = new int[]{16842752, 2130904244};
    public static final int[] overlayAttrs = new int[]{2130903846};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyWrapped = false;
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResourceId = a.getResourceId(0, 0);
        // Recycled right after reading, and a new TypedArray is obtained below for the theme
        // attributes.
        a.recycle();
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResourceId) {
            alreadyWrapped = true;
        }
        if (overlayResourceId == 0 || alreadyWrapped) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, overlayResourceId);
        a = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeResourceId = a.getResourceId(0, 0);
        int appCompatThemeResourceId = a.getResourceId(1, 0);
        a.recycle();
        // Falls back to the second attribute when the first is unset; a result of 0 skips
        // applyStyle.
        themeResourceId = themeResourceId == 0 ? appCompatThemeResourceId : themeResourceId;
        if (themeResourceId != 0) {
            wrappedContext.getTheme().applyStyle(themeResourceId, true);
        }
        return wrappedContext;
    }
}
