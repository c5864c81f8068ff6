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
    /*
     * The order creation binding (OrderDetailsBinding) names these views after their roles: the
     * guide and template sections (included layouts), their action labels, the delivery time
     * label, note and subtitle, and the submit button and delivery time card.
     */
    public final ConstraintLayout guideLayout;
    public final ConstraintLayout templateLayout;
    public final TextView guideActionView;
    public final TextView templateActionView;
    public final AppCompatTextView selectedTimeInfoView;
    public final TextView deliveryNoteView;
    public final TextView deliverySubtitleView;
    public final AppCompatButton submitButton;
    public final MaterialCardView timeOptionsCard;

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
        this.guideLayout = contentLayout;
        this.templateLayout = footerLayout;
        this.guideActionView = footerTitle;
        this.templateActionView = subtitleView;
        this.selectedTimeInfoView = detailView;
        this.deliveryNoteView = footerValue;
        this.deliverySubtitleView = infoView;
        this.submitButton = button;
        this.timeOptionsCard = cardView;
    }
}
