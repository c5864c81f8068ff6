/*
 * Copies a bound text field's text back into the form's view model whenever data binding reports a
 * change.
 */
package listeners

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding2.RegisterFormBinding

/** Two-way binding of a text field, by kind: 29 the invite email into the profile view model's message. */
class AfterTextChangedHandler(private val binding: RegisterFormBinding, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        // With no view model bound, the text is dropped.
        binding.mViewModel?.message = TextViewBindingAdapter.getTextString(binding.mInputText)
    }
}
