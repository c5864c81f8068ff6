package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/** The cookie flags of [User]. */
data class UpdatePreferenceData(
    @SerializedName("has_accepted_cookies") val hasAcceptedCookies: Boolean,
    @SerializedName("essential_cookies") val essentialCookies: Boolean,
    @SerializedName("analytics_enabled") val analyticsEnabled: Boolean,
    @SerializedName("third_party") val thirdParty: Boolean
)
