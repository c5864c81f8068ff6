/*
 * Binds the login form to a LoginViewModel: executeBindings copies the model's LoginData email and
 * password into the two inputs, shows the model's emailError and passwordError fields on the two
 * TextInputLayouts, and wires the three buttons and both text watchers. Changes arrive as bits in
 * dirtyFlags. onFieldChange sets 1 or 2 when an error field fires, setVariable sets 4 for a new
 * model, and invalidateAll sets 8. executeBindings reads and clears these bits under the same
 * lock. Button taps come back through onClick with the id each BindingClickListener was built
 * with, and are turned into calls on the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.auth.LoginViewModel;
import app.base.BaseViewModel;
import callback.BindingCallback;
import callback.BindingClickListener;
import com.prividex.brirorel.api.model.LoginData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.dispatch.Validator;

public final class FragmentLoginBinding extends DialogBinding implements BindingCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Passed in the last argument of TextViewBindingAdapter.setTextWatcher, so it runs after each
    * change to the email text; the password input gets passwordWatcher the same way.
    */
   public final FirstCheckListener emailWatcher = new FirstCheckListener(this, 1);
   public final MultiAdapter passwordWatcher = new MultiAdapter(this, 1);
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
    * binding pass.
    */
   public long dirtyFlags = -1L;
   public final TextInputEditText emailInput;
   public final TextInputEditText passwordInput;
   public final BindingClickListener signUpListener;
   public final BindingClickListener loginListener;
   public final BindingClickListener forgotListener;

   static {
      // view id -> binding index
      sViewsWithIds.put(2131297144, 8);
   }

   public FragmentLoginBinding(View view, DataBindingComponent component) {
      // mapBindings fills nine slots: 0 to 7 are the views read in the private constructor, and 8
      // is the view found by the id in sViewsWithIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
   }

   private FragmentLoginBinding(DataBindingComponent component, View view, Object[] bindings) {
      // DialogBinding receives slots 7, 5, 6, 1 and 3, which it exposes as the button and layout
      // fields used below.
      super(component, view, (Button) bindings[7], (AppCompatButton) bindings[5], (Button) bindings[6],
            (TextInputLayout) bindings[1], (TextInputLayout) bindings[3]);
      // Clears the tags the layout carried so that mapBindings could find each view.
      cancelButton.setTag(null);
      confirmButton.setTag(null);
      neutralButton.setTag(null);
      emailLayout.setTag(null);
      ((ScrollView) bindings[0]).setTag(null);
      emailInput = (TextInputEditText) bindings[2];
      emailInput.setTag(null);
      passwordInput = (TextInputEditText) bindings[4];
      passwordInput.setTag(null);
      passwordLayout.setTag(null);
      setRootTag(view);
      // The ids 1, 2 and 3 given here are the sourceId values that onClick later switches on.
      signUpListener = new BindingClickListener(this, 3);
      loginListener = new BindingClickListener(this, 1);
      forgotListener = new BindingClickListener(this, 2);
      // Marks a full refresh, so the first pass sets the listeners, watchers, texts and errors.
      invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      // 1 is loginListener, 2 is forgotListener and 3 is signUpListener; any other id, and a null
      // model, are ignored.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               LoginViewModel model = mViewModel;
               if (model != null) {
                  Integer destination = 2131296895;
                  // Posts a fixed destination id to whatever observes navigation.
                  model.navigation.setValue(destination);
               }
            }
         } else {
            LoginViewModel model = mViewModel;
            if (model != null) {
               Boolean value = Boolean.TRUE;
               model.forgotPassword.setValue(value);
            }
         }
      } else {
         LoginViewModel model = mViewModel;
         if (model != null) {
            LoginData loginData = model.loginData;
            // Both validators run before the check rather than in one short-circuit expression, so
            // an invalid email does not stop the password from being validated too; each validator
            // is handed its own error field.
            boolean emailValid = Validator.validateEmail(loginData.getEmail(), model.emailError);
            boolean passwordValid = Validator.validatePassword(loginData.getPassword(), model.passwordError);
            if (emailValid && passwordValid) {
               // Submits only when both checks pass.
               BaseViewModel.submit(model, false, 7);
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so a change that arrives during this pass sets
      // fresh bits for the next one.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      LoginViewModel model = mViewModel;
      String email;
      String password;
      Integer emailError;
      Integer passwordError;
      // The mask 0xc (new model or full refresh) reloads the texts, 0xd adds bit 1 for the email
      // error, and 0xe adds bit 2 for the password error. For example, dirtyFlags 2 from a
      // password error change passes 0xf and 0xe but not 0xc or 0xd, so only the password layout
      // is updated.
      if ((0xfL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xcL) != 0L) {
            LoginData loginData;
            if (model != null) {
               loginData = model.loginData;
            } else {
               loginData = null;
            }
            if (loginData != null) {
               email = loginData.getEmail();
               password = loginData.getPassword();
            } else {
               password = null;
               email = null;
            }
         } else {
            password = null;
            email = null;
         }
         if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField emailErrorField;
            if (model != null) {
               emailErrorField = model.emailError;
            } else {
               emailErrorField = null;
            }
            // Registers emailError as local field 0, replacing any field from an earlier model, so
            // its changes come back to onFieldChange with localFieldId 0.
            updateRegistration(0, emailErrorField);
            if (emailErrorField != null) {
               emailError = (Integer) emailErrorField.get();
            } else {
               emailError = null;
            }
         } else {
            emailError = null;
         }
         if ((dirtyFlags & 0xeL) != 0L) {
            ObservableField passwordErrorField;
            if (model != null) {
               passwordErrorField = model.passwordError;
            } else {
               passwordErrorField = null;
            }
            updateRegistration(1, passwordErrorField);
            if (passwordErrorField != null) {
               passwordError = (Integer) passwordErrorField.get();
            } else {
               passwordError = null;
            }
         } else {
            passwordError = null;
         }
      } else {
         passwordError = null;
         password = null;
         emailError = null;
         email = null;
      }
      // Listeners and watchers are set only on a full refresh, not on each data change.
      if ((dirtyFlags & 8L) != 0L) {
         cancelButton.setOnClickListener(signUpListener);
         confirmButton.setOnClickListener(loginListener);
         neutralButton.setOnClickListener(forgotListener);
         TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
         TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordWatcher);
      }
      if ((0xdL & dirtyFlags) != 0L) {
         TextInputErrorAdapter.S(emailLayout, emailError);
      }
      if ((0xcL & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(emailInput, email);
         TextViewBindingAdapter.setText(passwordInput, password);
      }
      if ((dirtyFlags & 0xeL) != 0L) {
         TextInputErrorAdapter.S(passwordLayout, passwordError);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Pending exactly while any bit is set.
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, dropping other bits, because 8 alone already passes every mask
         // in executeBindings.
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      // localFieldId matches the updateRegistration slot: 0 is emailError and 1 is passwordError.
      // fieldId 0, the whole-object change, is the only one acted on, and returning true asks for
      // a rebind.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableField field = (ObservableField) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               result = true;
            }
         }
         return result;
      }
      ObservableField field = (ObservableField) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            result = true;
         }
      }
      return result;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // variable id 20 is the view model
      if (20 == variableId) {
         mViewModel = (LoginViewModel) variable;
         synchronized (this) {
            // Bit 4 passes every mask except the listener one, so the texts and both errors are
            // rebound from the new model.
            dirtyFlags |= 4L;
         }
         notifyPropertyChanged(20);
         super.requestRebind();
         variableSet = true;
      } else {
         // Any other id returns false, telling the caller this layout has no such variable.
         variableSet = false;
      }
      return variableSet;
   }
}
