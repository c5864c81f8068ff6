/*
 * Holds a tap-to-shoot loader, a container frame and a preview image plus an enabled flag, with no
 * observable field slots. preview and mPreview are the same view under two names. setEnabled is
 * left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.utils.BrirorelTapToShootLoader;

public abstract class TapToShootBinding extends ViewDataBinding {
    public final FrameLayout mContainer;
    public final BrirorelTapToShootLoader mLoader;
    public final AppCompatImageView mPreview;
    /** The photo preview, as the screen names it. */
    public final AppCompatImageView preview;
    /**
     * Stays null until setEnabled is called.
     */
    public Boolean mEnabled;

    public TapToShootBinding(DataBindingComponent bindingComponent, View root,
            BrirorelTapToShootLoader loader, FrameLayout container, AppCompatImageView preview) {
        super((Object) bindingComponent, root, 0);
        this.mLoader = loader;
        this.mContainer = container;
        this.mPreview = preview;
        this.preview = preview;
    }

    public abstract void setEnabled(Boolean enabled);
}
