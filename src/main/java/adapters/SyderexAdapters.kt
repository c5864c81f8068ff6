package adapters

import app.main.callbacks.SelectionHandler
import app.ui.list.SyderexAdapter

/** The Syderex shops list. */
class BillinkSelectShopAdapter(shopClick: SelectionHandler) : SyderexAdapter(shopClick, 0.toByte())

/** The vehicles (car registrations) list of the chosen Syderex shop. */
class BillinkSelectCarRegistrationAdapter(carRegistrationClick: SelectionHandler) : SyderexAdapter(carRegistrationClick)
