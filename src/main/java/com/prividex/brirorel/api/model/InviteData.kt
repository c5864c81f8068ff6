/*
 * Pairs a company id with an email, both mutable, nullable and null until set.
 */
package com.prividex.brirorel.api.model

data class InviteData(
    var company_id: String? = null,
    var email: String? = null
)
