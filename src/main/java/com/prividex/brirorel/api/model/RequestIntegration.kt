/*
 * Single-field Gson body; the nullable type is written under the key type.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class RequestIntegration(
    @SerializedName("type")
    val type: String?)
