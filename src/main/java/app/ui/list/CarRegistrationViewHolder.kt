package app.ui.list

import I2.r0_2
import app.databinding2.ViewholderSyderexCarRegistrationBinding
import app.main.callbacks.SelectionHandler

/**
 * Holds the car registration binding and click handler; the item view becomes the holder's root
 * view.
 */
class CarRegistrationViewHolder(viewholderSyderexCarRegistrationBinding: ViewholderSyderexCarRegistrationBinding, val carRegistrationClick: SelectionHandler) : r0_2(viewholderSyderexCarRegistrationBinding.root) {

    val binding = viewholderSyderexCarRegistrationBinding
}
