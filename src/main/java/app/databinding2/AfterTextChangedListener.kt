package app.databinding2

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Two-way text of the vehicle information form: [kind] 5 writes the text typed into
 * [InputFieldBinding.input] back into the view model's input LiveData.
 */
class AfterTextChangedListener(
    private val binding: InputFieldBinding,
    private val kind: Int,
) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            5 -> binding.viewModel?._input?.value = TextViewBindingAdapter.getTextString(binding.input)
        }
    }
}
