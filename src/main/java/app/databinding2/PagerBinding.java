/*
 * Holds a container, an image button and a ViewPager2 so a paging screen can reach them directly.
 * The pager is exposed under two field names that refer to the same object.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {
    public PagerBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final androidx.constraintlayout.widget.ConstraintLayout container, final androidx.appcompat.widget.AppCompatImageButton button, final androidx.viewpager2.widget.ViewPager2 pager) {
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.container = container;
        this.button = button;
        this.pager = pager;
        // Both fields point to the same ViewPager2, so a change made through either one shows in
        // the other.
        this.viewPager = pager;
    }

    public final androidx.appcompat.widget.AppCompatImageButton button;
    

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    

    public final androidx.viewpager2.widget.ViewPager2 pager;

    /** The image pager, as the screen names it. */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    
}
