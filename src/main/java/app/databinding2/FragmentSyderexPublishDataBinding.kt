/*
 * Binds a layout to a SyderexViewModel: the selected shop and vehicle names, a steps indicator
 * sized from a list, a send button and an included toolbar binding. Three LiveData values are
 * observed under local ids 0 to 2, and their updates set bits in dirtyFlags. executeBindings
 * refreshes only the views whose bits are set, then flushes the toolbar. A button press reaches
 * onClick, which needs lastSyderexId, a vehicle and a shop before it launches sendSyderex in the
 * view model's scope.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.ui.vm.SyderexViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle
import com.prividex.brirorel.widget.StepsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentSyderexPublishDataBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    view: View,
    objArr: Array<Any?>
) : StepsToolbarBinding(
    dataBindingComponent,
    view,
    objArr[4] as AppCompatButton,
    objArr[5] as ToolbarBinding,
    objArr[1] as StepsView
), BindingCallback {

    val vehicleName: AppCompatTextView

    val mCallback1: BindingClickListener

    val shopName: AppCompatTextView

    // Bits: 1 shop, 2 vehicle, 4 date list, 8 toolbar, 16 view model, 32 initial bind
    var dirtyFlags: Long = -1L

    /**
     * Eight slots are mapped. Slot 5 receives the toolbar binding through sIncludes, and slots 6
     * and 7 come from the ids in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))

    init {
        button.setTag(null)
        setContainedBinding(toolbar)
        (objArr[0] as ConstraintLayout).setTag(null)
        shopName = objArr[2] as AppCompatTextView
        shopName.setTag(null)
        vehicleName = objArr[3] as AppCompatTextView
        vehicleName.setTag(null)
        stepsView.setTag(null)
        setRootTag(view)
        mCallback1 = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Returns without sending if lastSyderexId, the SyderexVehicle held in loadingError or the
     * shop in sendEvent is missing, so a partial selection sends nothing.
     */
    override fun onClick(viewId: Int) {
        val localVM = mViewModel
        if (localVM != null) {

            val dateId = localVM.lastSyderexId
            val vehicle: SyderexVehicle? = localVM.loadingError.value as SyderexVehicle?
            val vehicleId = vehicle?.vehicleId
            val yourResultField: SyderexShop? = localVM.sendEvent.value
            val shopId = yourResultField?.syderexShopId

            if (dateId == null || vehicleId == null || shopId == null) {
                return
            }
            val nonNullField = shopId.toInt()

            val nonNullField3 = vehicleId.toInt()
            val nonNullField2 = dateId.toInt()
            // sendSyderex receives the ids as lastSyderexId, shop, vehicle, which is not the order
            // they were read in. It runs on the main dispatcher and is cancelled with the view
            // model's scope.
            localVM.viewModelScope.launch(Dispatchers.Main) {
                localVM.sendSyderex(nonNullField2, nonNullField, nonNullField3)
            }
        }
    }

    override fun executeBindings() {
        var count = 0L
        synchronized(this) {
            count = dirtyFlags
            dirtyFlags = 0L
        }
        var yourResultField: String? = null
        var formatted: String? = null
        var isEmpty2 = false
        var visibility = 0
        var bounds = 0
        val localVM = mViewModel
        // Each mask is one data bit plus the view-model bit 16 and the first-bind bit 32: 49 for
        // the shop, 50 for the vehicle, 52 for the list, and 55 for any of them. The toolbar bit 8
        // is in none of them, because the toolbar is refreshed by executeBindingsOn at the end.
        if ((count and 55L) != 0L) {
            if ((count and 49L) != 0L) {
                val p = localVM?.sendEvent
                // Registering each LiveData under local id 0, 1 or 2 makes its updates arrive in
                // onFieldChange, which turns them into bits 1, 2 and 4. A null view model clears
                // the registration.
                updateLiveDataRegistration(0, p)
                val localVdata: SyderexShop? = p?.value
                if (localVdata != null) {
                    formatted = localVdata.shopNameFormatted()
                }
            }
            if ((count and 50L) != 0L) {
                val p2 = localVM?.loadingError
                updateLiveDataRegistration(1, p2)
                val localSyderexVdata: SyderexVehicle? = p2?.value as SyderexVehicle?
                if (localSyderexVdata != null) {
                    yourResultField = localSyderexVdata.carRegistrationNameFormatted()
                }
            }
            if ((count and 52L) != 0L) {
                val p3 = localVM?.syderexList
                updateLiveDataRegistration(2, p3)
                val ubindex = p3?.value
                var len = 0
                if (ubindex != null) {
                    len = ubindex.size
                    isEmpty2 = ubindex.isEmpty()
                }
                if ((count and 52L) != 0L) {
                    val begin = if (isEmpty2) count or 128L else count or 64L
                    count = begin
                }
                // Example: a one-entry list gives visibility 0 (View.VISIBLE) and bounds 2, so
                // both the current step and the step count become 2. Three entries give 3. An
                // empty list hides the view with 8 (View.GONE). A null list keeps it visible with
                // 3, because isEmpty2 stays false and len stays 0.
                visibility = if (isEmpty2) 8 else 0
                val uid = if ((count and 52L) != 0L) {
                    if (len == 1) count or 512L else count or 256L
                } else {
                    count
                }
                bounds = if (len == 1) 2 else 3
                count = uid
            }
        }
        if ((count and 32L) != 0L) {
            button.setOnClickListener(mCallback1)
        }
        if ((count and 49L) != 0L) {
            TextViewBindingAdapter.setText(shopName, formatted)
        }
        if ((count and 50L) != 0L) {
            TextViewBindingAdapter.setText(vehicleName, yourResultField)
        }
        if ((count and 52L) != 0L) {
            stepsView.setCurrentStep(bounds)
            stepsView.setSteps(bounds)
            stepsView.setVisibility(visibility)
        }
        // Runs on every pass, so pending toolbar changes are flushed even when none of this
        // binding's bits are set.
        ViewDataBinding.executeBindingsOn(toolbar)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (toolbar.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {

        synchronized(this) {
            dirtyFlags = 32L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids 0 to 3 map to bits 1, 2, 4 and 8. Only a whole-object change (field id 0) marks a
     * bit, and returning true asks the base class to rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * LiveData registrations only observe once a lifecycle owner is set, so the same owner is
     * handed to the toolbar for its own bindings.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 20 is accepted. The bit 16 it sets is in every data mask, so all three
     * bound views refresh.
     */
    override fun setVariable(guid: Int, value: Any?): Boolean {
        if (20 != guid) {
            return false
        }
        mViewModel = value as SyderexViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
        return true
    }

    companion object {

        private val sIncludes = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Declares the single include under the root view (index 0): the view tagged toolbar
            // becomes slot 5 and is bound with R.layout.toolbar.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(5), intArrayOf(R.layout.toolbar))
            sViewsWithIds.put(R.id.steps_box, 6)
            sViewsWithIds.put(R.id.header_box, 7)
        }
    }
}
