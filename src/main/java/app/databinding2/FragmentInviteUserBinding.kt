/*
 * Binds an invite form: an e-mail field inside an input layout, a send button and an included
 * toolbar binding, all driven by a ProfileViewModel given through setVariable. setVariable,
 * invalidateAll and the observable error field's callbacks set dirty bits under a lock.
 * executeBindings takes and clears those bits in one step, then applies only the updates whose
 * bits are set. A click checks the view model's message and writes an error resource id into the
 * observable field, which marks bit 1 and re-renders the error; it sends the invite only for a
 * valid address.
 */
package app.databinding2

import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.BindingCallback
import app.ui.callbacks.BindingClickListener
import app.ui.callbacks.CallbackDispatcher
import app.ui.vm.ProfileViewModel
import app.ui.vm.SendInviteLambda
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.InviteData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.AfterTextChangedHandler

/**
 * The mapped array holds the root LinearLayoutCompat at slot 0, the input layout at 1, the edit
 * text at 2, the button at 3 and the included toolbar binding at 4.
 */
class FragmentInviteUserBinding(component: DataBindingComponent?, root: View?, os: Array<Any?>) :
  RegisterFormBinding(component, root, os[3] as AppCompatButton,
      os[1] as TextInputLayout,
      os[2] as TextInputEditText,
      os[4] as ToolbarBinding),
  BindingCallback {
  // bit 0: toolbar, bit 1: error message field, bit 2: view model, bit 3: listeners
  private var mDirtyFlags: Long = -1

  /**
   * Maps the view tree into five slots, and sIncludes makes slot 4 come back as the toolbar's own
   * binding.
   */
  constructor(component: DataBindingComponent?, view: View?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 5, sIncludes, null))

  /** The (view, component) order the app's DataBinderMapperImpl calls. */
  constructor(view: View, component: DataBindingComponent?) : this(component, view)

  /**
   * Local field 0 is the toolbar and 1 is the error field registered in executeBindings; any other
   * id reports no change.
   */
  override fun onFieldChange(LOCAL_FIELD_ID: Int, `object`: Any?, FIELD_ID: Int): Boolean {
    when (LOCAL_FIELD_ID) {
      0 -> return onChangeIncludedLayout(`object` as ToolbarBinding?, FIELD_ID)
      1 -> return onChangeViewModelObservableField(`object` as ObservableField<*>?, FIELD_ID)
    }
    return false
  }

  private fun onChangeIncludedLayout(includedLayout: ToolbarBinding?, i: Int): Boolean {
    // Only field id 0 marks dirty, and returning true asks the base class to schedule a rebind.
    if (i == 0) {
      synchronized(this) { mDirtyFlags = mDirtyFlags or 0b01L }
      return true
    }
    return false
  }

  private fun onChangeViewModelObservableField(observableField: ObservableField<*>?, i: Int): Boolean {
    if (i == 0) {
      synchronized(this) { mDirtyFlags = mDirtyFlags or 0b10L }
      return true
    }
    return false
  }

  override fun onClickAction(view: Int) {
    // Without a view model there is nothing to check, so the click is ignored.
    val vm = mViewModel ?: return

    // localize variables for thread safety
    val viewModelMessage = vm.message
    val errorField = vm.observableField
    val isName = viewModelMessage?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false

    if (viewModelMessage?.isEmpty() == true) {
      // empty input error message
      errorField.set(2131952030)
    } else if (isName) {
      errorField.set(null)
    } else {
      // invalid e-mail error message
      errorField.set(2131951785)
    }

    // Only an address that matched the pattern is sent; both error branches stop here.
    if (isName) {
      // Runs on the main dispatcher in the view model's scope, so it is cancelled with the view
      // model; the invite carries the user's company id as text, or null when there is no user.
      vm.viewModelScope.launch(Dispatchers.Main,
          block = { SendInviteLambda(vm, InviteData(vm.user?.companyId?.toString(), vm.message))(this) })
    }
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Taking and clearing the flags in one locked step means a change that arrives mid-pass sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }

    // localize variables for thread safety
    var viewModelMessage: String? = null
    var errorTextGet: Int? = null
    val viewModel = mViewModel
    var viewModelCommand: CallbackDispatcher? = null
    // Bits 1 to 3 re-read the error field, but message and command are read only for bits 2 and 3.
    // For example, errorField.set from a click marks only 0b10, so the error is re-rendered and
    // the edit text is not rewritten.
    if (dirtyFlags and 0b1110L != 0L) {
      if (dirtyFlags and 0b1100L != 0L) {
        if (viewModel != null) {
          viewModelMessage = viewModel.message
          viewModelCommand = viewModel.command
        }
      }
      val errorText = viewModel?.observableField
      // Registering the field as local field 1 routes its later changes to onFieldChange case 1.
      updateRegistration(1, errorText)
      errorTextGet = errorText?.get()
    }
    // Bit 3 comes from invalidateAll, so listeners are attached on the first pass and after each
    // full invalidate.
    if (dirtyFlags and 0b1000L != 0L) {
      mButton!!.setOnClickListener(mClickListener)
      TextViewBindingAdapter.setTextWatcher(mEditText, null, null, null,
          mTextWatcher)
    }
    if (dirtyFlags and 0b1110L != 0L) {
      TextInputErrorAdapter.S(mLayout, errorTextGet)
    }
    if (dirtyFlags and 0b1100L != 0L) {
      TextViewBindingAdapter.setText(mEditText, viewModelMessage)
      mEditText!!.addTextChangedListener(TextChangeWatcher(viewModelCommand, 0))
    }
    // Runs whatever the flags are, so the toolbar applies its own pending changes.
    ViewDataBinding.executeBindingsOn(includedLayout)
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    // Pending work in the included toolbar counts as pending for this binding too.
    if (includedLayout!!.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Bit 3 alone is enough, because every mask checked in executeBindings includes it.
      mDirtyFlags = 0b1000L
    }
    includedLayout!!.invalidateAll()
    requestRebind()
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    // Passed on so the included toolbar shares this binding's lifecycle owner.
    includedLayout!!.setLifecycleOwner(lifecycleOwner)
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Only variable id 20 is accepted; any other id returns false, so the caller knows it was not
    // handled.
    if (20 == variableId) {
      mViewModel = variable as ProfileViewModel?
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

  private val mTextWatcher: AfterTextChangedHandler = AfterTextChangedHandler(this, 29)
  private val mClickListener: BindingClickListener

  init {
    mButton.setTag(null)
    mLayout.setTag(null)
    mEditText.setTag(null)
    // Registers the toolbar as a child binding, so its rebinds go through this binding.
    setContainedBinding(includedLayout)
    (os[0] as LinearLayoutCompat).setTag(null)
    setRootTag(root)
    // Assigned before invalidateAll schedules the first pass, which attaches it.
    mClickListener = BindingClickListener(this, 1)
    invalidateAll()
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts?
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(5)
      // The layout at slot 0 includes the toolbar layout under the tag "toolbar", and that include
      // is mapped to slot 4.
      sIncludes!!.setIncludes(0, arrayOf("toolbar"), intArrayOf(4), intArrayOf(R.layout.toolbar))
    }
  }
}
