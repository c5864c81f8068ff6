/*
 * Request body pairing one shop id with one vehicle id.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class SyderexSend (
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("vehicle_id")
    val vehicleId: Int
)
