/*
 * Holds a profile screen's views: two image views, two ConstraintLayouts and the binding of an
 * included toolbar layout. The getters return the same objects under other names.
 * getImageViewEnglish returns mBackButton and getImageViewNorwegian returns mCloseButton.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatImageView mBackButton;

    public final AppCompatImageView mCloseButton;

    /**
     * This is a binding of its own with its own dirty state, so the subclass forwards rebinds and
     * the lifecycle owner to it.
     */
    public final ToolbarBinding mIncludedLayout;

    public final ConstraintLayout mRootLayout;

    public final ConstraintLayout mContentLayout;

    public ProfileBinding(DataBindingComponent bindingComponent, View root,
                             AppCompatImageView backButton, AppCompatImageView closeButton,
                             ToolbarBinding includedLayout,
                             ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
        // Reserves one local field slot, which the subclass uses for the included toolbar binding.
        super((Object) bindingComponent, root, 1);
        mBackButton = backButton;
        mCloseButton = closeButton;
        mIncludedLayout = includedLayout;
        mRootLayout = rootLayout;
        mContentLayout = contentLayout;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return mIncludedLayout;
    }

    /** The English row's "selected" indicator. */
    public AppCompatImageView getImageViewEnglish() {
        return mBackButton;
    }

    /** The Norwegian row's "selected" indicator. */
    public AppCompatImageView getImageViewNorwegian() {
        return mCloseButton;
    }
}
