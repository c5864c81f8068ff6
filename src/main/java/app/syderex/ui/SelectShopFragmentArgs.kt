package app.syderex.ui

/** Arguments of the Syderex shop choice screen. */
typealias SelectShopFragmentArgs = SyderexSelectShopFragmentArgs
