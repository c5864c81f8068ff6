/*
 * Binds one image card in a local image picker to a LocalImageViewHolder and wires a single click
 * listener onto the card's status image. setVariable and invalidateAll set bits in mDirtyFlags,
 * and executeBindings reads and clears them. A click goes through handleClick, which flips the
 * isSelected flag of the matching image in the hosting fragment's view model and refreshes that
 * fragment's picker adapter.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.BindingCallback
import callback.BindingClickListener
import com.prividex.brirorel.R
import app.ui.list.LocalImageViewHolder

public class LocalImageItemBinding private constructor(component: DataBindingComponent?, view: View, locals: Array<Any?>) : ImageCardBinding(component, view,
            locals[1] as ImageView,
            locals[3] as ImageView,
            locals[2] as View), BindingCallback {

    /**
     * Bit 0x1 marks a new statusViewModel and 0x2 a full rebind; the -1 start value is overwritten
     * by invalidateAll at the end of init.
     */
    var mDirtyFlags: Long = -1L

    val selectClickListener: BindingClickListener

    init {
        imageCardViewImageStatusUser.setTag(null)
        (locals[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        // Created before invalidateAll so the first executeBindings pass has a listener to attach;
        // handleClick ignores its id 1.
        selectClickListener = BindingClickListener(this, 1)
        invalidateAll()
    }

        public constructor (view: View, component: DataBindingComponent?) : this(component, view,
                        ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)) {
    }

        public override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            return false;
        }

        public override fun invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }


        public override fun setVariable(variableId: Int, variable: Any?): Boolean {
            var variableSet = true;
            if (10 == variableId) {
                statusViewModel = variable as LocalImageViewHolder?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L;
                }
                notifyPropertyChanged(10);
                super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        public override fun onFieldChange(localFieldId: Int, bindingInHost: Any?, fieldId: Int): Boolean {
            return false;
        }
    /**
     * Returns quietly when statusViewModel or its adapter's fragment is null, and expects
     * selectedImage to hold a value at click time. Only the first image whose file equals the
     * selected one is toggled, and the picker adapter is refreshed even when no image matched.
     */
    override fun handleClick(clickType: Int) {
val viewModel = statusViewModel ?: return
        val fragment = viewModel.adapter.fragment ?: return
        val item = viewModel.selectedImage.get()!!

        // Toggle the selection of the matching image and redraw the picker.
        val targetImage = fragment.viewModel.images
            .firstOrNull { it.file == item.file }
        targetImage?.let {
            it.isSelected = !it.isSelected
        }
        fragment.imagePickerAdapter.notifyDataSetChanged()

    }

        public override fun executeBindings() {
            var dirtyFlags = 0L
            synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0L
            }
        // Only a full rebind attaches the listener; setting statusViewModel alone (bit 0x1)
        // updates no view in this pass.
        if ((dirtyFlags and 0x2L) != 0L) {
                this.imageCardViewImageStatusUser.setOnClickListener(selectClickListener);
        }
    }

    companion object  {
            @JvmField
            val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * The values are slots in the array that mapBindings fills, so slot 2 is the card frame
         * and slot 3 the status image.
         */
        init {
            sViewsWithIds.put(R.id.imagePickerCardFrame, 2)
            sViewsWithIds.put(R.id.image_status_user, 3)
        }    }
}
