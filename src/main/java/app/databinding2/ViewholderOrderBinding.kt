/*
 * Binds one order row. setOrder stores the Order and sets dirty bit 0, invalidateAll sets bit 1,
 * and executeBindings re-reads every shown value from the order when either bit is set. From the
 * order it derives the texts, the status color, the visibilities and the row's foreground, then
 * writes them all to the views in one block. No observable fields are registered, so updates come
 * only through setOrder, setVariable or invalidateAll.
 */
package app.databinding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import compat.ContextDrawables
import drawables.DrawableResources

/**
 * Slots 2 to 11 of the mapped array go to the base binding's views; slot 0 is the root and slot 1
 * is the container held below.
 */
class ViewholderOrderBinding(component: DataBindingComponent?, root: View, os: Array<Any?>) :
    OrderDetailBinding(component, root, os[3] as TextView,
        os[11] as AppCompatImageView,
        os[8] as AppCompatImageView,
        os[6] as AppCompatImageView,
        os[4] as AppCompatImageView,
        os[10] as TextView,
        os[9] as TextView,
        os[7] as TextView,
        os[2] as TextView,
        os[5] as TextView) {
    /**
     * Maps fourteen slots, and slots 12 and 13 are views found by id through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds))

    /** Built as the binding mapper builds it: the row view first, then the component. */
    constructor(view: View, component: DataBindingComponent?) : this(component, view)

    // bit 0: order, bit 1: invalidate all
    private var mDirtyFlags: Long = -1
    /**
     * Its foreground is set or cleared by whether the order is viewable.
     */
    private val container: ConstraintLayout

    init {
        mTitle.setTag(null)
        mCheckIcon.setTag(null)
        mArrowIcon.setTag(null)
        mIcon.setTag(null)
        mThumbnail.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        container = os[1] as ConstraintLayout
        container.setTag(null)
        mStatusText.setTag(null)
        mQuantityText.setTag(null)
        mTotalText.setTag(null)
        mNameText.setTag(null)
        mFileCountText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reached directly or through setVariable with id 14, the same property id notified here.
     */
    override fun setOrder(order: Order?) {
        this.mOrder = order
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a setOrder during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // localize variables for thread safety
        var orderStatus: String? = null
        var orderName: String? = null
        var orderNumFilesToString: String? = null
        var orderDateText: String? = null
        var orderTemplateNameToString: String? = null
        var orderColor = 0
        var orderViewable = false
        var templatenameGet = 0
        var orderViewableGet = 0
        var orderGuideNameToString: String? = null
        var orderThumbnailUrl: String? = null
        var guidenameGet = 0
        val order = mOrder
        // With a null order every read keeps its default: both name views and the check icon end
        // up GONE, the file count shows "0", and the date text stays null.
        if ((dirtyFlags and 0b11L) != 0L) {
            var orderTemplateName: String? = null
            var orderGuideName: String? = null
            var orderNumFiles: Int? = null
            var orderCreated: Order.Created? = null
            var orderIsOrderViewable = false
            var orderColorRes = 0
            if (order != null) {
                orderStatus = order.status
                orderName = order.name
                orderTemplateName = order.templateName
                orderGuideName = order.guideName
                orderNumFiles = order.numFiles
                orderThumbnailUrl = order.thumbnailUrl
                orderCreated = order.created
                orderViewable = order.isOrderViewable()
                orderIsOrderViewable = order.isOrderViewable()
                orderColorRes = order.getColor()
            }
            if ((dirtyFlags and 0b11L) != 0L) {
                if (orderIsOrderViewable) {
                    dirtyFlags = dirtyFlags or 0b1000L
                } else {
                    dirtyFlags = dirtyFlags or 0b0100L
                }
            }
            // Concatenation turns a null name into the text "null", but in that case the view
            // showing it is hidden below.
            orderTemplateNameToString = "" + orderTemplateName
            val _orderTemplateName = orderTemplateName == null
            orderGuideNameToString = "" + orderGuideName
            val _orderGuideName = orderGuideName == null
            // A null file count unboxes to 0 and is shown as "0".
            val numFiles = ViewDataBinding.safeUnbox(orderNumFiles)
            // A visibility of 8 is View.GONE and 0 is View.VISIBLE; the guide views start hidden
            // and are shown only when a guide name exists.
            guidenameGet = 8
            // The check icon is visible only for viewable orders.
            if (orderIsOrderViewable) {
                orderViewableGet = 0
            } else {
                orderViewableGet = 8
            }
            // A zero resource id is not resolved and leaves the text color at 0.
            orderColor = if (orderColorRes != 0) root.context.getColor(orderColorRes) else 0
            if ((dirtyFlags and 0b11L) != 0L) {
                if (_orderTemplateName) {
                    dirtyFlags = dirtyFlags or 0b100000L
                } else {
                    dirtyFlags = dirtyFlags or 0b010000L
                }
            }
            if ((dirtyFlags and 0b11L) != 0L) {
                if (_orderGuideName) {
                    dirtyFlags = dirtyFlags or 0b10000000L
                } else {
                    dirtyFlags = dirtyFlags or 0b01000000L
                }
            }
            var orderCreatedTimeAgo = orderCreated?.timeAgo
            // Template views are hidden when the template name is null.
            if (_orderTemplateName) {
                templatenameGet = 8
            } else {
                templatenameGet = 0
            }
            if (!_orderGuideName) {
                guidenameGet = 0
            }
            orderNumFilesToString = "" + numFiles
            // lower-case the first letter of the relative time
            orderCreatedTimeAgo = orderCreatedTimeAgo?.replaceFirstChar { it.lowercase() }
            // The lower-cased relative time, for example "yesterday" from "Yesterday", is the
            // format argument of a string resource; with no created time the title text stays
            // null.
            orderDateText = orderCreatedTimeAgo?.let { mTitle.resources.getString(2131951896, it) }
        }
        if ((dirtyFlags and 0b11L) != 0L) {
            TextViewBindingAdapter.setText(mTitle, orderDateText)
            // mCheckIcon follows viewability, mArrowIcon follows the guide name and mIcon follows
            // the template name.
            mCheckIcon.visibility = orderViewableGet
            mArrowIcon.visibility = guidenameGet
            mIcon.visibility = templatenameGet
            val thumbnail = mThumbnail
            com.bumptech.glide.e_2.N(thumbnail, orderThumbnailUrl, null,
                DrawableResources.get(thumbnail.context, 2131165468))
            val view: View = container
            val drawable: Drawable?
            if (orderViewable) {
                val context: Context = view.context
                // the attribute is resolved, but a fixed drawable is applied
                val value = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                drawable = ContextDrawables.getDrawable(context, 2131165345)
            } else {
                drawable = null
            }
            view.foreground = drawable
            TextViewBindingAdapter.setText(mStatusText, orderStatus)
            mStatusText.setTextColor(orderColor)
            // The quantity view shows the guide name and the total view shows the template name,
            // each hidden together with its matching icon.
            TextViewBindingAdapter.setText(mQuantityText, orderGuideNameToString)
            mQuantityText.visibility = guidenameGet
            TextViewBindingAdapter.setText(mTotalText, orderTemplateNameToString)
            mTotalText.visibility = templatenameGet
            TextViewBindingAdapter.setText(mNameText, orderName)
            TextViewBindingAdapter.setText(mFileCountText, orderNumFilesToString)
        }
    }

    /**
     * There are no child bindings here, so only this binding's flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 alone is enough, since every step in executeBindings checks 0b11.
            mDirtyFlags = 0b10L
        }
        requestRebind()
    }

    override fun onFieldChange(LOCAL_FIELD_ID: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing registers observables in this binding, so field callbacks never report a change.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 14, the order, is accepted; other ids return false.
        if (14 == variableId) {
            setOrder(variable as Order?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // The views at slots 12 and 13 are located by id rather than by binding tag.
            sViewsWithIds!!.put(R.id.guide, 12)
            sViewsWithIds.put(R.id.icon_price, 13)
        }
    }
}
