/*
 * Collects registration fields as mutable, nullable values that stay null until set.
 */
package com.prividex.brirorel.api.model

data class RegisterData(
    var company: String? = null,
    var email: String? = null,
    var name: String? = null,
    var password: String? = null
)
