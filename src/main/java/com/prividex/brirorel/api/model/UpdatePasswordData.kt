package com.prividex.brirorel.api.model

/** The property names are the JSON keys. */
data class UpdatePasswordData(
    var email: String? = null,
    var pin_code: String? = null,
    var password: String? = null,
    var password_confirmation: String? = null
)
