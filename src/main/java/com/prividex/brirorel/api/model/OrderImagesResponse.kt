/*
 * Extends the shared response fields with a non-null images list read from the images key.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class OrderImagesResponse(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    @SerializedName("images") val images: List<Image>
) : BaseResponse(status, message, title, errors)
