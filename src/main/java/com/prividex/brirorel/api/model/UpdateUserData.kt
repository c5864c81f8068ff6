/*
 * Mutable Gson body of optional user fields; only company_name needs a custom key, the rest use
 * their property names.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class UpdateUserData(
    @SerializedName("company_name")
    var companyName: String? = null,
    var email: String? = null,
    var name: String? = null,
    var password: String? = ""
)
