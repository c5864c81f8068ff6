/*
 * Holds the views of the order preview layout for data binding. The constructor takes the bound
 * views from its caller and finds the rest by id under root, so every field is assigned once the
 * binding exists. The included toolbar appears under two field names, lToolbar and toolbar, and
 * both hold the same binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ToolbarBinding;

import com.prividex.brirorel.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the order preview screen (layout fragment_order_preview): the publish, approve and
 * reject buttons, the included toolbar, the status label, the image list and the
 * originals/edits tabs; the progress labels, the share, download, camera, upload and close
 * buttons and the empty state, found by their ids.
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

    public final TextView measuredImages;

    public final TextView editsInProgress;

    public final TextView scanningInProgress;

    public final TextView scanningCompleted;

    public final TextView downloadPhotosHint;

    public final AppCompatButton shareImages;

    public final TextView editorHint;

    public final TextView finalizeEdits;

    public final AppCompatButton cameraButton;

    public final AppCompatButton uploadButton;

    public final AppCompatButton closeButton;

    public final TextView emptyState;

    /**
     * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding, which keeps root
     * as the binding's root view.
     */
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
        // findViewById searches root and everything under it and returns the first view with the
        // id, or null when there is none, so these fields are null for any id the layout lacks.
        // The method is generic, so each result is cast to the field's type on assignment, and a
        // view of another type with that id throws ClassCastException.
        measuredImages = root.findViewById(R.id.measuredImages);
        editsInProgress = root.findViewById(R.id.editsInProgress);
        scanningInProgress = root.findViewById(R.id.scanningInProgress);
        scanningCompleted = root.findViewById(R.id.scanningCompleted);
        downloadPhotosHint = root.findViewById(R.id.downloadPhotosHint);
        shareImages = root.findViewById(R.id.shareImages);
        editorHint = root.findViewById(R.id.editorHint);
        finalizeEdits = root.findViewById(R.id.finalizeEdits);
        cameraButton = root.findViewById(R.id.cameraButton);
        uploadButton = root.findViewById(R.id.uploadButton);
        closeButton = root.findViewById(R.id.closeButton);
        emptyState = root.findViewById(R.id.emptyState);
    }
}
