/*
 * Returns the updated order, which may be absent, alongside the common response fields.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class UpdateOrderResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    @SerializedName("order") val order: Order?
) : BaseResponse(status, message, title, errors)
