/*
 * Holds an email and password, both mutable, nullable and null by default.
 */
package com.prividex.brirorel.api.model

data class LoginData (
    var email: String? = null,
    var password: String? = null
)
