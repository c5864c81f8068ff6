/*
 * Carries a single order from the order key alongside the shared response fields.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class OrderResponse(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    @SerializedName("order") val order: Order
) : BaseResponse(status, message, title, errors)
