/*
 * Exposes the views of a full-screen image screen: a button, a zoomable TouchImageView, a progress
 * bar and a text view. The screen-side names bRetry, progressBar and tvErrorInfo point at the same
 * view objects as mButton, mProgressBar and mTitle. Code may therefore use either name for each
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.utils.fullscreenimage.TouchImageView;

public abstract class FullscreenImageBinding extends ViewDataBinding {
    public final AppCompatButton mButton;
    public final TouchImageView mImageView;
    public final ProgressBar mProgressBar;
    public final TextView mTitle;
    /** The retry button, as the screen names it. */
    public final AppCompatButton bRetry;
    /** The loading indicator, as the screen names it. */
    public final ProgressBar progressBar;
    /** The error text, as the screen names it. */
    public final TextView tvErrorInfo;

    public FullscreenImageBinding(DataBindingComponent bindingComponent, View root,
            AppCompatButton button, TouchImageView imageView, ProgressBar progressBar,
            TextView title) {
        // Zero local fields means this layout observes no LiveData or observable objects.
        super((Object) bindingComponent, root, 0);
        this.mButton = button;
        this.mImageView = imageView;
        this.mProgressBar = progressBar;
        this.mTitle = title;
        // Each alias shares the object it copies, so a change made through bRetry also shows
        // through mButton, and likewise for the other two.
        this.bRetry = button;
        this.progressBar = progressBar;
        this.tvErrorInfo = title;
    }
}
