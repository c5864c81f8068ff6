/*
 * Binds a password-update form to an UpdatePasswordViewModel: three text inputs, three error
 * layouts and a submit button are taken from a mapped view array. One dirtyFlags bit mask records
 * what has changed. setVariable, the observable-change callbacks and invalidateAll set bits and
 * request a rebind, and executeBindings then clears the mask under a lock and refreshes only the
 * views whose masks match. The view model's three ObservableField error values are registered
 * under local ids 0 to 2, so their changes come back through onFieldChange. On submit,
 * onSubmitClick checks the entered strings, writes integer error values into those fields, and
 * calls fetchData only when every check passes.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.BindingCallback
import callback.BindingClickListener
import app.databinding2.TextInputErrorAdapter as e_2
import com.prividex.brirorel.api.model.UpdatePasswordData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.viewmodel.auth.UpdatePasswordViewModel

class UpdatePasswordBinding private constructor(component: DataBindingComponent?, view:View, objects: Array<Any?>) :
        BaseUpdatePasswordBinding(
                component, view,
                objects[7] as AppCompatButton,
                objects[1] as TextInputLayout,
                 objects[3] as TextInputLayout,
                objects[5] as TextInputLayout
        ), BindingCallback{


    /**
     * The three watchers are held as fields, so each rebind under bit 4 attaches the same
     * instances to their inputs.
     */
    val pinCodeWatcher = FieldWatcher(this, 0)
    val passwordWatcher = NameTextWatcher(this, 4)
    val passwordConfirmationWatcher = FieldWatcher(this, 1)

    // bits 0-2: error fields, bit 3: view model, bit 4: listeners
    var dirtyFlags: Long = -1

    @JvmField
    val pinCodeInput:TextInputEditText
    val passwordInput: TextInputEditText
    @JvmField
    val passwordConfirmationInput: TextInputEditText

    /**
     * Set on the submit button in executeBindings whenever bit 4 is dirty.
     */
    val submitClickListener: BindingClickListener

    init {
        submitButton.setTag(null)
        pinCodeError.setTag(null)
        (objects[0] as LinearLayout).setTag(null)
        // The inputs sit at the even slots 2, 4 and 6 of the mapped array, and slot 0 is the root
        // LinearLayout.
        pinCodeInput = objects[2] as TextInputEditText
        pinCodeInput.setTag(null)
        passwordInput = objects[4] as TextInputEditText
        passwordInput.setTag(null)
        passwordConfirmationInput = objects[6] as TextInputEditText
        passwordConfirmationInput.setTag(null)
        confirmPasswordError.setTag(null)
        passwordError.setTag(null)
        // Links this binding to the root view, so the data binding library can find it from that
        // view.
        setRootTag(view)
        // Assigned before invalidateAll so that the first rebind, which attaches listeners under
        // bit 4, never sees this val uninitialized.
        submitClickListener = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into a 10-slot array, and the two ids in sViewsWithIds fill
     * slots 8 and 9; the private constructor then casts the slots it uses.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    override fun onSubmitClick(index: Int) {
        // Without a view model, a click does nothing.
        val vm = viewModel

        if (vm != null) {

            val data = vm.updatePasswordData
            // All three checks always run, so every field's error is updated on one click, not
            // only the first failing one.
            var isPasswordValid = false
            var isConfirmationValid = false
            var isPinValid = false

            val password = data.password

            val passwordError = vm.newPassword

            // Null and empty share one error; lengths 1 to 3 get a different one. For example,
            // "abc" fails with the short-length value, while "abcd" passes and clears the error.
            if (password!=null && password!!.length != 0) {
                if(password!!.length > 3) {
                    isPasswordValid = true
                    passwordError.set(null)
                } else {
                    passwordError.set(2131951786)
                }
            } else {
                passwordError.set(2131952030)
            }

            val passwordConfirmation = data.password_confirmation
            val password2 = data.password
            val passwordConfirmationError = vm.confirmPassword
            // the confirmation result is reported through its own error field
            if (password2!=null && password2!!.length != 0) {
                if(passwordConfirmation != null && passwordConfirmation.length > 3 && passwordConfirmation==password2) {
                    isConfirmationValid=true
                    passwordConfirmationError.set(null)
                } else {
                    passwordConfirmationError.set(2131951789)
                }
            } else {
                passwordConfirmationError.set(2131951788)
            }

            val pinCode = data.pin_code

            // The pin-code result is written to the view model's oldPassword field.
            val pinCodeError = vm.oldPassword

            if (pinCode!=null && pinCode!!.length != 0) {
                if(pinCode!!.length > 3) {
                    isPinValid = true
                    pinCodeError.set(null)
                } else {
                    pinCodeError.set(2131951784)
                }
            } else {
                pinCodeError.set(2131952030)
            }

            // For example, password "abcd", confirmation "abcd" and pin "12" leave isPinValid
            // false, so fetchData is not called.
            if(isConfirmationValid && isPinValid && isPasswordValid) {
                vm.fetchData()
            }
        }
    }

    public override fun executeBindings() {
        // The field is read and zeroed in one locked step, so changes flagged during the rebind
        // stay set for the next pass rather than being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val vm = viewModel

        var passwordConfError: Int? = null
        var passwordError: Int? = null
        var consumeError: Int? = null
        var updatePasswordData0: UpdatePasswordData? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        var pinCode: String? = null

        // Mask 31 covers bits 0 to 4. Each inner mask combines one error bit with bits 3 and 4;
        // for example, 25 is 16 + 8 + 1, so a new view model or a full invalidate also refreshes
        // every error field.
        if (java.lang.Long.compare(dirtyFlags and 31L, 0L) != 0) {
            if ((dirtyFlags and 25L) != 0L) {
                val observableField = vm?.confirmPassword
                // Registering under local id 0 routes later changes of this observable to
                // onFieldChange with localFieldId 0, which sets bit 0.
                updateRegistration(0, observableField)
                if (observableField != null) {
                    passwordConfError = observableField.get()
                }
            }

            // The data object's strings are not observed, so they reach the inputs only when bit 3
            // or bit 4 is set.
            if ((dirtyFlags and 24L) != 0L) {
                if (vm != null) {
                    updatePasswordData0 = vm.updatePasswordData
                }

                if (updatePasswordData0 != null) {
                    password = updatePasswordData0.password
                    passwordConfirmation = updatePasswordData0.password_confirmation
                    pinCode = updatePasswordData0.pin_code
                }
            }
            if ((dirtyFlags and 26L) != 0L) {
                val observableField = vm?.newPassword
                updateRegistration(1, observableField)
                if (observableField != null) {
                    passwordError = observableField.get()
                }
            }
            if ((dirtyFlags and 28L) != 0L) {
                val observableField = vm?.oldPassword
                updateRegistration(2, observableField)
                if (observableField != null) {
                    consumeError = observableField.get()
                }
            }
        }
        // Listeners and text watchers are attached only on a full invalidate, not on view model or
        // error changes.
        if (java.lang.Long.compare(dirtyFlags and 16L, 0L) != 0) {
            submitButton.setOnClickListener(submitClickListener)
            TextViewBindingAdapter.setTextWatcher(this.pinCodeInput, null, null, null, pinCodeWatcher)
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher)
            TextViewBindingAdapter.setTextWatcher(this.passwordConfirmationInput, null, null, null, passwordConfirmationWatcher)
        }

        if (java.lang.Long.compare(dirtyFlags and 28L, 0L) != 0) {
            // The view model's oldPassword value is shown on the pin-code error layout.
            e_2.S(pinCodeError, consumeError)
        }

        if (java.lang.Long.compare(dirtyFlags and 24L, 0L) != 0) {
            TextViewBindingAdapter.setText(pinCodeInput, pinCode)
            TextViewBindingAdapter.setText(passwordInput, password)
            TextViewBindingAdapter.setText(passwordConfirmationInput, passwordConfirmation)

        }

        if (java.lang.Long.compare(dirtyFlags and 26L, 0L) != 0) {
            e_2.S(confirmPasswordError, passwordError)
        }

        if (java.lang.Long.compare(dirtyFlags and 25L, 0L) != 0) {
            e_2.S(this.passwordError, passwordConfError)
        }

    }

    /**
     * Returns true while any dirty bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask with bit 4 alone; because every mask in executeBindings includes
            // 16, the next rebind refreshes all views.
            dirtyFlags = 16
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The ids match the updateRegistration calls in executeBindings. A true result means a
        // dirty bit was set, and the data binding library then requests a rebind.
        when (localFieldId) {
            0 -> return onChangePasswordConfirmationError(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangePasswordError(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeForgotError(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    // fieldId 0 means the whole observable changed
    private fun onChangeForgotError(localFieldId: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangePasswordError(localFieldId: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangePasswordConfirmationError(localFieldId: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 20 is the view model variable
        if (20 == variableId) {
            // A null view model is accepted; executeBindings then unregisters the error
            // observables and clears the bound values.
            viewModel = variable as UpdatePasswordViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }


    companion object {
        /**
         * Maps two view ids to slots 8 and 9 of the 10-slot array filled by mapBindings.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131297144, 8)
            sViewsWithIds.put(2131296995, 9)
        }
    }
}
