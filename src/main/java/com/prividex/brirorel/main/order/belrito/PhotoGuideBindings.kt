/*
 * Extension properties that give ShopListBinding's views other names without touching the binding
 * class.
 */
package com.prividex.brirorel.main.order.belrito

import app.databinding2.ShopListBinding

/** fragment_photo_guide's views under the names the checklist uses. */
val ShopListBinding.button get() = submitButton

val ShopListBinding.countTextView get() = countView

val ShopListBinding.titleTextView get() = titleView

val ShopListBinding.lToolbar get() = toolbarBinding
