package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import order.editor.OrderViewModel;

/**
 * Holds the views of the vehicle information layout plus the included toolbar binding; the 8
 * passed up sets aside 8 local field slots for observed values.
 */
public abstract class VehicleInformationBinding extends ViewDataBinding {
    public OrderViewModel viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatButton button;
    public final AppCompatTextView detailView;
    public final TextView infoView;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final TextView instructionView;
    public final TextInputLayout guideInput;
    public final ToolbarBinding toolbarBinding;
    /** The included toolbar, as the screen names it. */
    public final ToolbarBinding lToolbar;
    public final ConstraintLayout footerLayout;
    public final TextView footerTitle;
    public final TextView footerValue;

    /**
     * Each view argument is stored as it comes; the subclass picks them out of the mapped bindings
     * array.
     */
    public VehicleInformationBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, AppCompatButton button, AppCompatTextView detailView, TextView infoView, MaterialCardView cardView, ConstraintLayout contentLayout, TextView instructionView, TextInputLayout guide, ToolbarBinding Toolbar, ConstraintLayout footerLayout, TextView footerTitle, TextView footerValue) {
        super((Object) bindingComponent, root, 8);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.button = button;
        this.detailView = detailView;
        this.infoView = infoView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.instructionView = instructionView;
        this.guideInput = guide;
        this.toolbarBinding = Toolbar;
        this.lToolbar = Toolbar;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
    }
}
