/*
 * Gson model of the version answer, where the android object holds the latest optional and latest
 * mandatory version strings, and either may be null.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("android") val data: Data
) {
    data class Data(
        @SerializedName("latest_optional") val latestOptional: String?,
        @SerializedName("latest_mandatory") val latestMandatory: String?
    )
}
