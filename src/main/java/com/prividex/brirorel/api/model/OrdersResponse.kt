/*
 * Carries a list of orders from the data key, plus optional meta that it passes up to the base
 * response.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class OrdersResponse(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    meta: BaseResponse.Meta?,
    @SerializedName("data") val data: List<Order>
) : BaseResponse(status, message, title, errors, meta)
