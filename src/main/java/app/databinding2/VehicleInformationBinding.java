/*
 * Abstract binding for the vehicle information form layout, holding its views and an
 * OrderViewModel. Thirteen views arrive through the constructor from the subclass. Nine of these
 * are stored a second time under role names, and the toolbar binding under two names. Nineteen
 * more views are looked up with findViewById on the root during construction. The base is built
 * with eight local field slots for the observables a subclass registers.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import com.prividex.brirorel.R;

import order.editor.OrderViewModel;

public abstract class VehicleInformationBinding extends ViewDataBinding {
    /**
     * Not set by this constructor; it stays null until assigned.
     */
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
    /*
     * Found by id: the form's scroll view, and the vehicle inspection inputs (address, notes, plate
     * and VIN photos, photo lists) with their loading marks.
     */
    public final ScrollView scrollView;
    public final EditText addressInput, notesInput;
    public final ProgressBar plateLoading, vinLoading, interiorLoading, exteriorLoading, exteriorPhotosLoading,
            interiorCabinLoading, interiorDashboardLoading, packingListLoading;
    public final ImageView plateInput, vinInput;
    public final LinearLayout interiorInput, exteriorInput, exteriorPhotosInput, interiorCabinInput,
            interiorDashboardInput, packingListInput;

    public VehicleInformationBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, AppCompatButton button, AppCompatTextView detailView, TextView infoView, MaterialCardView cardView, ConstraintLayout contentLayout, TextView instructionView, TextInputLayout guide, ToolbarBinding Toolbar, ConstraintLayout footerLayout, TextView footerTitle, TextView footerValue) {
        // Eight local field slots are reserved for the observables a concrete subclass tracks.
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
        // Both toolbar fields hold the same ToolbarBinding.
        this.lToolbar = Toolbar;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
        // Each alias is the same object as a field set above, e.g. submitButton is button and
        // timeOptionsCard is cardView. A change made through either name affects the one view.
        this.guideLayout = contentLayout;
        this.templateLayout = footerLayout;
        this.guideActionView = footerTitle;
        // The pairings do not follow the names: templateActionView is subtitleView,
        // deliverySubtitleView is infoView and guideActionView is footerTitle.
        this.templateActionView = subtitleView;
        this.selectedTimeInfoView = detailView;
        this.deliveryNoteView = footerValue;
        this.deliverySubtitleView = infoView;
        this.submitButton = button;
        this.timeOptionsCard = cardView;
        // The search runs once, on the root given here. findViewById returns null when the id is
        // absent from that tree, and a view of another class throws ClassCastException when it is
        // assigned to the typed field.
        this.scrollView = root.findViewById(R.id.scrollView);
        this.addressInput = root.findViewById(R.id.addressInput);
        this.notesInput = root.findViewById(R.id.notesInput);
        // Each input view is found next to its loading ProgressBar, e.g. plateLoading with
        // plateInput and vinLoading with vinInput.
        this.plateLoading = root.findViewById(R.id.plateLoading);
        this.plateInput = root.findViewById(R.id.plateInput);
        this.vinLoading = root.findViewById(R.id.vinLoading);
        this.vinInput = root.findViewById(R.id.vinInput);
        this.interiorLoading = root.findViewById(R.id.interiorLoading);
        this.interiorInput = root.findViewById(R.id.interiorInput);
        this.exteriorLoading = root.findViewById(R.id.exteriorLoading);
        this.exteriorInput = root.findViewById(R.id.exteriorInput);
        this.exteriorPhotosLoading = root.findViewById(R.id.exteriorPhotosLoading);
        this.exteriorPhotosInput = root.findViewById(R.id.exteriorPhotosInput);
        this.interiorCabinLoading = root.findViewById(R.id.interiorCabinLoading);
        this.interiorCabinInput = root.findViewById(R.id.interiorCabinInput);
        this.interiorDashboardLoading = root.findViewById(R.id.interiorDashboardLoading);
        this.interiorDashboardInput = root.findViewById(R.id.interiorDashboardInput);
        this.packingListLoading = root.findViewById(R.id.packingListLoading);
        this.packingListInput = root.findViewById(R.id.packingListInput);
    }
}
