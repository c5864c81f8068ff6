/*
 * Request body that pairs a user id with a company id, both sent as strings under snake_case keys.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class GuideData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("company_id") val companyId: String
)
