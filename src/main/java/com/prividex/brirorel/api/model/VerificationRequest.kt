/*
 * Gson request body that pairs a uuid with its code, sent under the key verification_code.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class VerificationRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("verification_code") val code: String
)
