/*
 * Gson body holding only an order number, sent as "order_number".
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class UploadedOrderData(
    @SerializedName("order_number")
    val orderNumber: String
) {
}
