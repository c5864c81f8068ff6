/*
 * Lists integrations, each identified by a string id and shown by its name; both fields are
 * declared non-null.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class IntegrationsResponse(
    @SerializedName("integrations") val integrations: List<Integration>
) {
    data class Integration(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )
}
