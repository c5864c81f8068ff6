/*
 * Binds a company-name form with a validate button, a second button, an input layout and a Compose
 * view, driven by a CompanyViewModel. executeBindings registers the companyName and companyCode
 * observable fields as local fields 0 and 1. Their changes then set dirty bits 0 and 1 and trigger
 * a rebind, while setVariable sets bit 2 and invalidateAll sets bit 3. The first button writes an
 * empty-name flag into companyCode, which flows back through onFieldChange to show or clear the
 * error, and it starts validation only for a non-empty name.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.BindingCallback
import app.ui.callbacks.BindingClickListener
import app.viewmodel.auth.CompanyValidationTask
import app.viewmodel.auth.CompanyViewModel
import com.prividex.brirorel.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * From the mapped array, slot 1 is the input layout, slot 2 the edit text (kept in this class),
 * slot 3 the primary button, slot 4 the secondary button and slot 6 the Compose view; slot 0 is
 * the root LinearLayout.
 */
class FragmentRegisterCompanyValidationBinding(component: DataBindingComponent?, root: View?, os: Array<Any?>) :
    PaymentFormBinding(component, root, os[3] as AppCompatButton, os[4] as Button, os[6] as ComposeView,os[1] as TextInputLayout) ,
    BindingCallback {
    // bit 0: company name, bit 1: error flag, bit 2: view model, bit 3: listeners
    private var mDirtyFlags: Long = -1


    /**
     * Maps seven slots with no included layouts, and sViewsWithIds supplies the views that are
     * found only by id.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    /** The (view, component) order the app's DataBinderMapperImpl calls. */
    constructor(view: View, component: DataBindingComponent?) : this(component, view)

    /**
     * Local field 0 is companyName and 1 is companyCode, matching the updateRegistration calls in
     * executeBindings; other ids report no change.
     */
    public override fun onFieldChange(LOCAL_FIELD_ID: Int, `object`: Any?, fieldId: Int): Boolean {
        when (LOCAL_FIELD_ID) {
            0 -> return onChangeViewModelCompanyName(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelCompanyCode(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelCompanyName(viewModelCompanyName: ObservableField<*>?, i: Int): Boolean {
        // Only field id 0 marks bit 0, and returning true asks the base class to rebind.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0b01L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCompanyCode(viewModelCompanyCode: ObservableField<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0b10L
            }
            return true
        }
        return false
    }

    override fun onClickAction(view: Int) {
        // The ids 1 and 2 given to the click listeners at construction select the branch; any
        // other id does nothing.
        when (view) {
            1 -> {
                val vm = mViewModel
                if (vm == null) {
                    return
                }

                // localize variables for thread safety
                val companyName = vm.companyName
                val companyNameGet = companyName.get() as CharSequence?
                val companyCode = vm.companyCode

                // Null and "" both count as empty. For example, "" sets companyCode to true and
                // launches nothing, while "Acme" sets it to false and starts validation.
                val isName = companyNameGet?.isNotEmpty() == true

                // the error flag is set when the name is empty
                companyCode.set(!isName)

                if (isName) {
                    // Runs in the view model's scope on the main dispatcher, so it is cancelled
                    // with the view model.
                    vm.viewModelScope.launch(Dispatchers.Main) { CompanyValidationTask(vm).run() }
                }
            }
            2 -> {
                val vm = mViewModel
                if (vm == null) {
                    return
                }
                // Unlike the first button, this one makes no input check before the update.
                vm.companyState.update(true)
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing under the lock keeps changes that land during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // localize variables for thread safety
        var companyInputGet = false
        val viewModel = mViewModel
        var companyName: String? = null
        if (dirtyFlags and 0b1111L != 0L) {
            // Mask 0b1101 (bits 0, 2 and 3) re-reads the name and 0b1110 (bits 1, 2 and 3)
            // re-reads the flag, so a change to the flag alone never rewrites the edit text.
            if (dirtyFlags and 0b1101L != 0L) {
                val viewModelCompanyName = viewModel?.companyName
                // Registering as local field 0 routes later name changes to
                // onChangeViewModelCompanyName.
                updateRegistration(0, viewModelCompanyName)
                if (viewModelCompanyName != null) {
                    companyName = viewModelCompanyName.get() as String?
                }
            }
            if (dirtyFlags and 0b1110L != 0L) {
                val viewModelCompanyCode = viewModel?.companyCode
                updateRegistration(1, viewModelCompanyCode)
                // A null field or a null value unboxes to false, so no error is shown.
                companyInputGet = ViewDataBinding.safeUnbox(viewModelCompanyCode?.get() as Boolean?)
            }
        }
        // Bit 3 is set by invalidateAll, so listeners are attached on the first pass and after
        // each full invalidate.
        if (dirtyFlags and 0b1000L != 0L) {
            mPrimaryButton!!.setOnClickListener(mFirstClickListener)
            mSecondaryButton!!.setOnClickListener(mSecondClickListener)
            TextViewBindingAdapter.setTextWatcher(mEditText, null, null, null,
                mTextWatcher)
        }
        if (dirtyFlags and 0b1110L != 0L) {
            val layout = mInputLayout
            // When the flag is false, an empty string is written rather than null.
            layout.error = if (companyInputGet) layout.context.getString(2131952030) else ""
        }
        if (dirtyFlags and 0b1101L != 0L) {
            TextViewBindingAdapter.setText(mEditText, companyName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes bit 3, so this alone re-runs every step.
            mDirtyFlags = 0b1000L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {

        var variableSet = true
        // Only variable id 20 is handled; other ids return false.
        if (20 == variableId) {
            mViewModel = variable as CompanyViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0b100L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * A property initializer, so it already exists when the init block's invalidateAll schedules
     * the first pass.
     */
    private val mTextWatcher: NameTextWatcher = NameTextWatcher(this, 5)
    /**
     * Held here because the base binding's constructor does not take the edit text.
     */
    private val mEditText: TextInputEditText
    private val mFirstClickListener: BindingClickListener
    private val mSecondClickListener: BindingClickListener

    init {
        mPrimaryButton.setTag(null)
        mSecondaryButton.setTag(null)
        mInputLayout.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        mEditText = os[2] as TextInputEditText
        mEditText.setTag(null)
        setRootTag(root)
        // 1 and 2 are the values onClickAction switches on.
        mFirstClickListener = BindingClickListener(this, 1)
        mSecondClickListener = BindingClickListener(this, 2)
        invalidateAll()
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Slots 5 and 6 are filled by looking up these ids, not by binding tags.
            sViewsWithIds!!.put(R.id.companyTextInput, 5)
            sViewsWithIds.put(R.id.action_company_challenge, 6)
        }
    }
}
