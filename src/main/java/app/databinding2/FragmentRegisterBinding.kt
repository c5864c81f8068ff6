/*
 * Binds a registration form to a RegisterViewModel: three text inputs with their TextInputLayouts,
 * a terms checkbox and two buttons. executeBindings reads four observable sources into slots 0 to
 * 3 (lastName, firstName, company, registerStatus) and pushes them into error texts and the
 * checkbox's checked state. Form values from registerData fill the inputs. Text and check changes
 * flow back through listener objects attached after invalidateAll. Tapping saveButton runs
 * onBindingClick with id 1, which validates the fields, writes results into those observables, and
 * then starts a RegisterTask on the view model's scope or calls fetchData.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.callback.BindingCallback
import app.callback.BindingClickListener
import app.validation.InputValidator
import app.viewmodel.auth.RegisterTask
import app.viewmodel.auth.RegisterViewModel
import com.prividex.brirorel.BR
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.RegisterData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * No included layouts. The superclass receives slots 1, 3, 5, 7, 8, 9 and 11, and the text inputs
 * in slots 2, 4 and 6 are kept by init.
 */
class FragmentRegisterBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
): ConsentFormBinding(component, view, bindings[8] as AppCompatButton, bindings[9] as Button, bindings[7] as AppCompatCheckBox, bindings[11] as ComposeView, bindings[3] as TextInputLayout, bindings[1] as TextInputLayout, bindings[5] as TextInputLayout),
        BindingCallback  {

    /**
     * 12 slots and no includes (null); VIEW_ID_MAP adds slots 10 and 11.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(
            component,
            view,
            ViewDataBinding.mapBindings(
                component,
                view,
                12,
                null,
                VIEW_ID_MAP
            )
        )

    /**
     * With no included binding, pending state depends only on this mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Bit 32 lies inside every mask that executeBindings tests, so the next pass recomputes all
     * values and attaches the click listeners and text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Each slot maps to one bit: 0 to 1 (lastName), 1 to 2 (firstName), 2 to 4 (company), and 3 to
     * 8 (registerStatus LiveData). Only BR._all notifications count; others return false and
     * request no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> if (fieldId != BR._all) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            1 -> if (fieldId != BR._all) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                true
            }
            2 -> if (fieldId != BR._all) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                true
            }
            3 -> if (fieldId != BR._all) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Only id 20 is handled. Bit 16 lies inside every value mask, so all form values are re-read
     * from the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            viewModel = variable as RegisterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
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
     * Id 1 comes from saveButton and validates and submits; id 2 comes from submitButton and only
     * raises submitButtonEvent. Both return early when no model is set.
     */
    override fun onBindingClick(listId: Int) {

        if (listId == 1) {

            val viewModel = viewModel ?: return

            val data = viewModel.registerData
            // A null or empty name sets firstName to true, which executeBindings turns into
            // nameLayout's error text; a non-empty name sets it to false.
            val isBlank = data.name.isNullOrEmpty()
            viewModel.firstName.set(isBlank)

            // Both checks always run so that each field shows its own error
            val isEmailValid = InputValidator.validateEmail(data.email, viewModel.lastName)
            // The validators receive lastName and company, the same observables that
            // executeBindings shows as the email and password layout errors.
            val isPasswordValid = InputValidator.validatePassword(data.password, viewModel.company)

            // Any failed check stops here, after all three error observables have been updated.
            if (isBlank || !isEmailValid || !isPasswordValid) {
                return
            }

            // registerStatus is the LiveData bound to termsCheckBox's checked state, and !!
            // requires it to hold a value. When it is false, emailError is set to false and
            // nothing is submitted.
            if (!viewModel.registerStatus.value!!) {
                viewModel.emailError.value = false
                return
            }

            // Overwrites data.company with pendingEmail before either submission path reads
            // registerData.
            data.apply {
                company = viewModel.pendingEmail
            }

            // When termsAccepted is false, isLoading is raised and RegisterTask runs in
            // viewModelScope, so it is cancelled along with the view model. When termsAccepted is
            // true, fetchData is called instead.
            if (!viewModel.termsAccepted) {
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch {
                    RegisterTask(viewModel).execute()
                }
                return
            }

            viewModel.fetchData()
            return
        }

        if (listId == 2) {

            val viewModel = viewModel ?: return
            viewModel.submitButtonEvent.value = true

        }

    }

    override fun executeBindings() {

        // These are declared without values; both branches below assign all five, so every later
        // read is definitely assigned.
        val company: Int?
        val lastName: Int?
        val data: RegisterData?
        val isValid: Boolean
        val error: Boolean

        // Snapshot and clear the mask under the lock, so changes during this pass mark the next
        // one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = this.viewModel


        // 63 covers all six bits. If none is set, every value falls back to null or false, and
        // none of the view updates below run either, because each uses a sub-mask of 63.
        if ((63L and dirtyFlags) != 0L) {

            // 49 = 32 | 16 | 1. Example: after only a lastName change the mask is 1, so this
            // branch re-reads lastName. Masks 50, 52, 48 and 56 miss, so the other values come out
            // null or false and are never applied.
            lastName = if ((dirtyFlags and 49L) != 0L) {
                viewModel?.lastName.apply { updateRegistration(0, this) }?.get()
            }
            else {
                null
            }

            // 50 = 32 | 16 | 2. safeUnbox turns a null firstName into false, which clears the name
            // error.
            isValid = if ((dirtyFlags and 50L) != 0L) {
                ViewDataBinding.safeUnbox(viewModel?.firstName.apply { updateRegistration(1, this) }?.get())
            }
            else {
                false
            }

            // 52 = 32 | 16 | 4, and slot 2 is re-subscribed to company on every recompute.
            company = if ((dirtyFlags and 52L) != 0L) {
                viewModel?.company.apply { updateRegistration(2, this) }?.get()
            }
            else {
                null
            }

            // 48 = 32 | 16. registerData is not observed, so the inputs are refilled only on
            // invalidateAll or when a new model is set.
            data = if ((dirtyFlags and 48L) != 0L) {
                viewModel?.registerData
            } else null

            // 56 = 32 | 16 | 8. registerStatus is re-registered as a LiveData in slot 3 each time,
            // so its later changes notify onFieldChange.
            error = if ((dirtyFlags and 56L) != 0L) {
                ViewDataBinding.safeUnbox(
                    viewModel?.registerStatus.apply { updateLiveDataRegistration(3, this) }?.value as Boolean?
                )
            }
            else {
                false
            }

        }
        else {
            company = null
            isValid = false
            data = null
            lastName = null
            error = false
        }

        // The listener and watcher objects never change, so they are attached only on
        // invalidateAll. Passing null for the before, on and after callbacks leaves only the
        // attribute-change listener on each input.
        if ((dirtyFlags and 32L) != 0L) {
            saveButton.setOnClickListener(mCallback1)
            submitButton.setOnClickListener(mCallback2)
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, mboundView0androidCheckedAttrChanged)
            TextViewBindingAdapter.setTextWatcher(
                nameInput,
                null,
                null,
                null,
                fieldListener)
            TextViewBindingAdapter.setTextWatcher(
                emailInput,
                null,
                null,
                null,
                secondCompoundListener)
            TextViewBindingAdapter.setTextWatcher(
                passwordInput,
                null,
                null,
                null,
                mboundView6androidTextAttrChanged)
        }

        if ((56L and dirtyFlags) != 0L) {
            // The checkbox mirrors registerStatus, which onBindingClick later checks before
            // submitting.
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, error)
        }

        if ((dirtyFlags and 49L) != 0L) {
            // The email layout's error comes from lastName and, below, the password layout's error
            // comes from company, each through TextInputErrorAdapter.S.
            TextInputErrorAdapter.S(emailLayout, lastName)
        }

        if ((48L and dirtyFlags) != 0L) {
            // All three inputs are written together, since they share the same mask.
            TextViewBindingAdapter.setText(nameInput, data?.name)
            TextViewBindingAdapter.setText(emailInput, data?.email)
            TextViewBindingAdapter.setText(passwordInput, data?.password)
        }

        if ((dirtyFlags and 50L) != 0L) {
            // Example: a blank name makes isValid true, so the layout shows the fixed string
            // resource; otherwise the error is set to an empty string.
            nameLayout.error = if (isValid) nameLayout.context.getString(2131952030) else ""
        }

        if ((52L and dirtyFlags) != 0L) {
            TextInputErrorAdapter.S(passwordLayout, company)
        }

    }

    /**
     * Two-way listener objects built in init with a slot index. The checkbox and the email input
     * use RegisterFormListener with 0 and 1; the name and password inputs use
     * RegisterFieldListener with 0 and 1.
     */
    private val mboundView0androidCheckedAttrChanged: RegisterFormListener
    private val mboundView6androidTextAttrChanged: RegisterFieldListener
    private val secondCompoundListener: RegisterFormListener
    private val fieldListener: RegisterFieldListener
    private var mDirtyFlags = -1L
    private val mCallback2: BindingClickListener
    private val mCallback1: BindingClickListener
    /**
     * Public text inputs taken from slots 2, 4 and 6, assigned in init.
     */
    val nameInput: TextInputEditText
    val emailInput: TextInputEditText
    val passwordInput: TextInputEditText

    companion object {

        private val VIEW_ID_MAP: SparseIntArray

        init {
            // Views with these ids occupy slots 10 and 11; the superclass receives slot 11 as its
            // ComposeView.
            VIEW_ID_MAP = SparseIntArray().apply {
                put(R.id.option_logos, 10)
                put(R.id.organization_logo, 11)
            }
        }

    }

    /**
     * The listeners are created first, then the views are assigned and their tags cleared.
     * invalidateAll comes last, so the scheduled pass finds every field set.
     */
    init {
        mboundView0androidCheckedAttrChanged = RegisterFormListener(
            this, 0)
        fieldListener = RegisterFieldListener(this, 0)
        secondCompoundListener = RegisterFormListener(
            this, 1)
        mboundView6androidTextAttrChanged = RegisterFieldListener(
            this, 1)
        saveButton.tag = null
        submitButton.tag = null
        termsCheckBox.tag = null
        emailLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        nameInput = bindings[2] as TextInputEditText
        nameInput.tag = null
        emailInput = bindings[4] as TextInputEditText
        emailInput.tag = null
        passwordInput = bindings[6] as TextInputEditText
        passwordInput.tag = null
        nameLayout.tag = null
        passwordLayout.tag = null
        setRootTag(view)
        // These ids, 1 and 2, are the values onBindingClick branches on.
        mCallback1 = BindingClickListener(this, 1)
        mCallback2 = BindingClickListener(this, 2)
        invalidateAll()
    }

}
