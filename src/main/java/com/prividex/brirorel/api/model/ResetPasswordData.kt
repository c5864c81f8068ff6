/*
 * Mutable holder for one email that stays null until set; it has no Gson annotations.
 */
package com.prividex.brirorel.api.model

data class ResetPasswordData(
var email: String? = null
)
