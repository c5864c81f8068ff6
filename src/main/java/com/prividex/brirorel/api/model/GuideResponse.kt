/*
 * One guide with its images, on top of the common response fields; guide and images may both be
 * absent, so readers must null-check them.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class GuideResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    @SerializedName("guide") val guide: GuidesResponse.Guide?,
    @SerializedName("images") val images: List<Image>?
) : BaseResponse(status, message, title, errors)
