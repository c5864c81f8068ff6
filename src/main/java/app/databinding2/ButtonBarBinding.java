/*
 * Holds the views of a screen with a button row, an included toolbar and a list, plus a slot for a
 * CarWebIntegrationViewModel. The constructor stores each view once and then points three extra
 * fields at the same objects, so either name reaches the same view.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.carwebintegration.CarWebIntegrationViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {
    
    public final LinearLayoutCompat container;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final ToolbarBinding toolbarBinding;
    public final RecyclerView recyclerView;
    /** The included toolbar, as the screen names it. */
    public final ToolbarBinding lToolbar;
    /** The order's thumbnails. */
    public final RecyclerView thumbnailRecycler;
    /** The button that sends the order (shown while not submitted). */
    public final AppCompatButton stateBtn;
    // variables
    public CarWebIntegrationViewModel mViewModel;
    public ButtonBarBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayoutCompat container, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton
        , ToolbarBinding toolbarBinding
        , RecyclerView recyclerView
        ) {
            // The third argument is the local field count: two observable slots are reserved for
            // subclasses.
            super((Object) _bindingComponent, _root, 2
        );
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        // These aliases hold the same objects as the fields above, not copies, so a change made
        // through one name shows through the other.
        this.lToolbar = toolbarBinding;
        this.thumbnailRecycler = recyclerView;
        this.stateBtn = firstButton;
    }
}
