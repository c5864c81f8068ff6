/*
 * Gson body with a name and an order_id, plus an optional position that defaults to null.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class StoreFileData(
        val name: String,
        @SerializedName("order_id")
        val orderId: String,
        val position: Int? = null
)
