/*
 * Holds the car registration row binding and its click handler; SyderexAdapter fills the binding
 * per position.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewholderSyderexCarRegistrationBinding
import app.main.callbacks.SelectionHandler

class CarRegistrationViewHolder(viewholderSyderexCarRegistrationBinding: ViewholderSyderexCarRegistrationBinding, val carRegistrationClick: SelectionHandler) : RecyclerView.ViewHolder(viewholderSyderexCarRegistrationBinding.root) {

    /**
     * Exposed so the adapter can set the vehicle and run the bindings.
     */
    val binding = viewholderSyderexCarRegistrationBinding
}
