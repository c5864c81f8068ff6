/*
 * Writes edited form text back into the view model when data binding reports a change.
 */
package app.databinding2

import androidx.databinding.InverseBindingListener

/**
 * Two-way binding of the order creation form: [kind] 3 writes the order name typed in back into
 * the view model's order data.
 */
class BindingInverseListener(
    private val binding: OrderDetailsBinding,
    private val kind: Int,
) : InverseBindingListener {
    override fun onChange() {
        when (kind) {
            // Other kinds are ignored, and a null view model or order data skips the write.
            3 -> binding.viewModel?.orderData?.name = binding.orderNameEditText.text?.toString()
        }
    }
}
