/*
 * Binds a forgot-password form to a ResetPasswordViewModel: the email field, the error shown on
 * its input layout and the submit button. Setting the view model, a change to its error field, or
 * the first bind each set a bit in dirtyFlags. executeBindings takes and clears those bits under
 * the lock and updates only the views they cover. A button press reaches onClick, which checks the
 * email, writes the outcome into the error field and, when the email is valid, calls
 * BaseViewModel.fetchData. That error write comes back through onFieldChange and schedules a
 * rebind of the error text.
 */
package app.databinding2

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.viewmodel.auth.ResetPasswordViewModel
import app.base.BaseViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.ResetPasswordData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentPasswordForgotBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    view: View,
    objArr: Array<Any?>
) : TextInputBinding(
    dataBindingComponent,
    view,
    objArr[3] as AppCompatButton,
    objArr[2] as TextInputEditText,
    objArr[1] as TextInputLayout
), BindingCallback {

    val onTextChanged = NameTextWatcher(this, 3)

    // Bits: 1 error message, 2 view model, 4 initial bind
    var dirtyFlags: Long = -1L

    val callback: BindingClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    init {
        button.setTag(null)
        (objArr[0] as LinearLayout).setTag(null)
        input.setTag(null)
        inputLayout.setTag(null)
        setRootTag(view)
        callback = BindingClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(callbackaIndex: Int) {
        val localVM = mViewModel
        if (localVM != null) {
            val info: ResetPasswordData = localVM.resetPasswordData

            val email = info.email
            val error = localVM.resetPasswordEmail
            val isValid: Boolean
            if (email != null && email.length == 0) {
                error.set(2131952030)
                isValid = false
            } else {
                val z = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                isValid = z
                if (!z) {
                    error.set(2131951785)
                } else {
                    error.set(null)
                }
            }

            if (isValid) {

                BaseViewModel.fetchData(localVM, false, 7)
            }

        }
    }

    /**
     * Taking and zeroing dirtyFlags in one locked step means a change made during this pass sets a
     * new bit and leads to another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirty = 0L
        val vdata: Int?
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        var yourResultField: String? = null
        val localVM = mViewModel
        if ((dirty and 7L) != 0L) {
            // The email text is written only on a view-model change or the first bind, so an error
            // update alone does not reset what is already in the field.
            if ((dirty and 6L) != 0L && localVM != null) {
                val info: ResetPasswordData? = localVM.resetPasswordData
                if (info != null) {
                    yourResultField = info.email
                }
            }
            val error = localVM?.resetPasswordEmail
            updateRegistration(0, error)
            vdata = error?.get()
        } else {
            vdata = null
        }
        if ((dirty and 4L) != 0L) {
            button.setOnClickListener(callback)
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, onTextChanged)
        }
        if ((6L and dirty) != 0L) {
            TextViewBindingAdapter.setText(input, yourResultField)
        }
        // Example: after onClick sets an error, dirty is 1. Since 1 and 7 is nonzero, the error is
        // shown. Since 1 and 6 and 1 and 4 are both zero, the text and the listeners are left as
        // they are.
        if ((dirty and 7L) != 0L) {
            TextInputErrorAdapter.S(inputLayout, vdata)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only the error field, registered in executeBindings as local id 0, is tracked, and only a
     * whole-object change (field id 0) marks bit 1. Returning true asks the base class to schedule
     * a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 20 is accepted. A null view model is allowed and makes onClick do nothing.
     */
    override fun setVariable(guid: Int, value: Any?): Boolean {
        if (20 != guid) {
            return false
        }
        mViewModel = value as ResetPasswordViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
        return true
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sub_title, 4)
            sViewsWithIds.put(R.id.input, 5)
        }
    }
}
