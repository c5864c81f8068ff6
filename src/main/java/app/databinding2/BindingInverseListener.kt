package app.databinding2

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Two-way binding of the order creation form: [kind] 3 writes the order name typed in back into
 * the view model's order data.
 */
class BindingInverseListener(
    private val binding: VehicleInformationBinding,
    private val kind: Int,
) : TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> binding.viewModel?.orderData?.name = s?.toString()
        }
    }
}
