package app.databinding2

/** The Syderex shop row binding under the name the list code uses. */
typealias ViewHolderSyderexShopBinding = ViewholderSyderexShopBinding
