package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ToolbarBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the order preview screen (layout fragment_order_preview): the publish, approve and
 * reject buttons, the included toolbar, the status label, the image list and the
 * originals/edits tabs.
 */
public abstract class OrderPreviewBinding extends ViewDataBinding {

    public final AppCompatButton bPublish;

    public final AppCompatButton btnApproveOrder;

    public final AppCompatButton btnRejectOrder;

    public final LinearLayout buttonLayout;

    public final ToolbarBinding lToolbar;

    /** The included toolbar, as the binding mapper names it. */
    public final ToolbarBinding toolbar;

    public final AppCompatTextView statusText;

    public final RecyclerView listOfImages;

    public final TabLayout tabs;

    protected OrderPreviewBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton bPublish, AppCompatButton btnApproveOrder, AppCompatButton btnRejectOrder,
            LinearLayout buttonLayout, ToolbarBinding toolbar, AppCompatTextView statusText,
            RecyclerView listOfImages, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.bPublish = bPublish;
        this.btnApproveOrder = btnApproveOrder;
        this.btnRejectOrder = btnRejectOrder;
        this.buttonLayout = buttonLayout;
        this.lToolbar = toolbar;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.listOfImages = listOfImages;
        this.tabs = tabs;
    }
}
