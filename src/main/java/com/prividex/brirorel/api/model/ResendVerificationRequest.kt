/*
 * Plain class, not a data class, holding a required uuid and email under matching JSON keys.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class ResendVerificationRequest(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("email")
        val email: String
)
