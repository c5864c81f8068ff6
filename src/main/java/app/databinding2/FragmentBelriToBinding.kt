/*
 * Binds a guide screen's layout to a GuideViewModel. It maps the inflated view tree into slots and
 * records each change as a bit in a dirty mask. executeBindings then clears the mask and applies
 * only the parts whose bits are set: the guide's name into countView, the loading flag into the
 * RecyclerView's visibility, and a click callback onto submitButton. Changes arrive through
 * setVariable (bit 8), through observable and LiveData notifications routed to onFieldChange (bits
 * 1 and 4), and through invalidateAll (bit 16). The included toolbar binding is driven alongside
 * this one for pending state, invalidation, lifecycle owner and execution.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callback.BindingCallback
import app.callback.BindingClickListener
import app.belrito.GuideViewModel
import com.prividex.brirorel.BR
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.LocalImage

/**
 * The private constructor receives the slot array from mapBindings. The superclass takes the views
 * in slots 1 to 6, and the init block below still reads slot 0, the root ConstraintLayout.
 */
class FragmentBelriToBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
): ShopListBinding(component, view, bindings[2] as AppCompatButton, bindings[6] as TextView, bindings[5] as TextView, bindings[4] as ToolbarBinding, bindings[1] as TextView, bindings[3] as RecyclerView),
        BindingCallback  {

    /**
     * Public entry point: mapBindings walks the view tree into 7 slots using INCLUDES and
     * VIEW_ID_MAP, and the private constructor hands those slots on.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(
            component,
            view,
            ViewDataBinding.mapBindings(
                component,
                view,
                7,
                INCLUDES,
                VIEW_ID_MAP
            )
        )

    /**
     * Returns true as soon as any own dirty bit is set. The lock is released before the toolbar is
     * asked, so only the toolbar's answer remains otherwise.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings()
    }

    /**
     * Bit 16 lies inside every mask that executeBindings tests (25, 28 and 16), so the next pass
     * re-reads every source and re-attaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * The slot ids match those passed to updateRegistration and updateLiveDataRegistration in
     * executeBindings: 0 is the guide and 2 is the loading LiveData. Only a whole-object change
     * (BR._all) sets a bit; notifications for a single property return false and request no
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return if (fieldId != BR._all) {
                    false
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                }
            }
            1 -> {
                return if (fieldId != BR._all) {
                    false
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    true
                }
            }
            2 -> {
                return if (fieldId != BR._all) {
                    false
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    true
                }
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 20 is accepted. It stores the view model and sets bit 8, which both value
     * masks in executeBindings include, so title and visibility are recomputed against the new
     * model. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            viewModel = variable as GuideViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Reached through mCallback3 (id 1) when submitButton is tapped; listId is not consulted.
     * Nothing happens unless at least one guide has a photo file. Otherwise localImages is
     * rebuilt: guide photos first in guide order, then selectedFiles, each wrapped with true.
     * Example: three guides, two with files, plus one selected file give three entries, and then
     * submitEvent becomes true.
     */
    override fun onBindingClick(listId: Int) {

        val vm = viewModel ?: return

        val photoGuides = vm.photoGuides
        if (photoGuides.none { it.photoFile != null }) return

        vm.localImages.let { photoList ->
            photoList.clear()

            val images = photoGuides.mapNotNull { it.photoFile }
            photoList.addAll(images.map { LocalImage(it, true) })
            photoList.addAll(vm.selectedFiles.map { LocalImage(it, true) })
        }

        vm.submitEvent.value = true

    }

    override fun executeBindings() {

        // Snapshot and reset the mask under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        // Mask 25 = 16 | 8 | 1, so the title is recomputed on full invalidation, on a new view
        // model, or on a guide change. updateRegistration(0, ...) re-subscribes slot 0 to the
        // current guide every time, even when that guide is null.
        val title: String? = if ((25L and dirtyFlags) != 0L) {
            this.viewModel?.guide.apply { updateRegistration(0, this) }?.get()?.name
        } else null

        // Mask 28 = 16 | 8 | 4. safeUnbox turns a null loading value into false, which gives
        // VISIBLE. When the mask misses, the result is 0, but it is applied only under the same
        // mask below, so that default never reaches the view.
        val visibility =
            if ((dirtyFlags and 28L) != 0L) {
                val isLoading =
                    this.viewModel?.loading.apply { updateLiveDataRegistration(2, this) }
                        ?.value as Boolean?
                val safeUnbox = ViewDataBinding.safeUnbox(isLoading)
                // The list is hidden while loading
                if (safeUnbox) View.GONE else View.VISIBLE
            } else 0

        // Needed only after invalidateAll (bit 16): the listener object never changes, so
        // attaching it once per full invalidation is enough.
        if ((dirtyFlags and 16L) != 0L) {
            submitButton.setOnClickListener(mCallback3)
        }

        if ((dirtyFlags and 25L) != 0L) {
            TextViewBindingAdapter.setText(countView, title)
        }

        if ((28L and dirtyFlags) != 0L) {
            recyclerView.visibility = visibility
        }

        // Runs the toolbar's own pending bindings after this binding's views have been updated.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding)

    }

    private var mDirtyFlags = -1L
    /**
     * Created in init with id 1; that id is what onBindingClick receives.
     */
    private val mCallback3: BindingClickListener

    companion object {

        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEW_ID_MAP: SparseIntArray

        init {
            // 7 slots. The toolbar included in root slot 0 lands in slot 4, and the description and
            // title ids fill slots 5 and 6.
            INCLUDES = ViewDataBinding.IncludedLayouts(7)
            INCLUDES.setIncludes(
                0,
                arrayOf("toolbar"),
                intArrayOf(4),
                intArrayOf(R.layout.toolbar)
            )
            // Views with these ids get slots 5 and 6, so mapBindings can hand them to the
            // superclass constructor as the two TextViews.
            VIEW_ID_MAP = SparseIntArray().apply {
                put(R.id.description, 5)
                put(R.id.title, 6)
            }
        }

    }

    /**
     * mDirtyFlags, declared above, is already -1 here, and invalidateAll narrows it to 16.
     * setContainedBinding makes the toolbar a child of this binding, and setRootTag links the root
     * view back to it.
     */
    init {
        submitButton.tag = null
        setContainedBinding(this.toolbarBinding)
        (bindings[0] as ConstraintLayout).tag = null
        countView.tag = null
        recyclerView.tag = null
        setRootTag(view)
        // Assigned before invalidateAll, which schedules the pass that attaches this listener to
        // submitButton.
        mCallback3 = BindingClickListener(this, 1)
        invalidateAll()
    }

}
