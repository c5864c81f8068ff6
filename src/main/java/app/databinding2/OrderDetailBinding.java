/*
 * Holds the views of an order row and the Order bound to it; setOrder is left to subclasses, and
 * inflate builds the row from viewholder_order. Four views can be reached under two names:
 * mThumbnail is mStatusIcon, mStatusText is mPriceText, mNameText is mDateText and mFileCountText
 * is mNoteText. Both names refer to one object, so text or an image set through one is visible
 * through the other.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.Order;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatImageView mArrowIcon;
    public final AppCompatImageView mCheckIcon;
    public final TextView mDateText;
    public final AppCompatImageView mIcon;
    public final TextView mNoteText;
    public final TextView mPriceText;
    public final TextView mQuantityText;
    /**
     * Stays null until setOrder is called, and getOrder returns it as is.
     */
    public Order mOrder;
    public final AppCompatImageView mStatusIcon;
    public final TextView mTitle;
    public final TextView mTotalText;
    /** The order thumbnail, as the row binding names it. */
    public final AppCompatImageView mThumbnail;
    /** The status label, as the row binding names it. */
    public final TextView mStatusText;
    /** The order name, as the row binding names it. */
    public final TextView mNameText;
    /** The number of files, as the row binding names it. */
    public final TextView mFileCountText;

    static {
        NONE = 0;
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, TextView title,
            AppCompatImageView icon, AppCompatImageView statusIcon, AppCompatImageView checkIcon,
            AppCompatImageView arrowIcon, TextView priceText, TextView quantityText,
            TextView totalText, TextView dateText, TextView noteText) {
        // No observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.mTitle = title;
        this.mIcon = icon;
        this.mStatusIcon = statusIcon;
        this.mCheckIcon = checkIcon;
        this.mArrowIcon = arrowIcon;
        this.mPriceText = priceText;
        this.mQuantityText = quantityText;
        this.mTotalText = totalText;
        this.mDateText = dateText;
        this.mNoteText = noteText;
        // From here on the second names are assigned, and each reuses a view already stored above
        // instead of a new one.
        this.mThumbnail = statusIcon;
        this.mStatusText = priceText;
        this.mNameText = dateText;
        this.mFileCountText = noteText;
    }

    public abstract void setOrder(Order order);

    /** Inflates layout viewholder_order into this binding. */
    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the concrete type, so the object returned is the subclass for
        // this layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_order, parent, attachToParent);
    }

    public Order getOrder() {
        return mOrder;
    }
}
