/*
 * Exposes the orders view model's page index under the name previousPage.
 */
package app.callbacks

import app.ui.vm.OrdersViewModel

/** The page the order list restarts from (the view model's page index). */
var OrdersViewModel.previousPage: Int
    get() = index
    set(value) {
        index = value
    }
