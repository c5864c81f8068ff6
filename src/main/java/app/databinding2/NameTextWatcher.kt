/*
 * Inverse-binding listeners that copy text from a bound view back into the view model whenever
 * data binding reports an edit. NameTextWatcher picks the binding class and the target property by
 * kind, casting the binding it was given. CompanyTextWatcher always writes the settings label's
 * text to the user's company name.
 */
package app.databinding2

import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Two-way binding of a text field (the text goes back into the view model), by kind:
 * 3 forgot-password email, 4 new password, 5 company name, 6 the user's name on the settings screen.
 */
class NameTextWatcher(private val binding: ViewDataBinding, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            3 -> {
                // The cast throws if the kind does not match the binding's actual class.
                val forgot = binding as FragmentPasswordForgotBinding
                forgot.viewModel?.resetPasswordData?.email = TextViewBindingAdapter.getTextString(forgot.input)
            }
            4 -> {
                val reset = binding as UpdatePasswordBinding
                reset.mViewModel?.updatePasswordData?.password = TextViewBindingAdapter.getTextString(reset.passwordInput)
            }
            5 -> {
                val company = binding as PaymentFormBinding
                company.mViewModel?.companyName?.set(TextViewBindingAdapter.getTextString(company.mInputLayout.editText))
            }
            else -> {
                val settings = binding as TextRowBinding
                val text = TextViewBindingAdapter.getTextString(settings.nameText)
                // A null text is not written, so the user's name keeps its last value.
                if (text != null) settings.mModel?.user?.name = text
            }
        }
    }
}

/** Two-way binding of the company name on the settings screen (kind 4). */
class CompanyTextWatcher(private val binding: TextRowBinding, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        val text = TextViewBindingAdapter.getTextString(binding.labelText)
        if (text != null) binding.mModel?.user?.companyName = text
    }
}
