/*
 * Gson model of a vehicle, with a local selection flag and a one-line display label.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is transient, so Gson skips it, and Java sees its getter as getSelected.
 */
data class SyderexVehicle (
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("regno")
    val regno: String?,
    @SerializedName("salescode")
    val salescode: String?,
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("vehicle_id")
    val vehicleId: Int?,
    // Only for internal use.
    @kotlin.jvm.Transient
    @get:JvmName("getSelected")
    var isSelected: Boolean = false
) {

    /**
     * Joins the sales code, brand, model and variant, and appends " | regno" only when regno is
     * non-empty, e.g. "S1 - Ford Focus ST | AB12". Null parts print as "null".
     */
    fun carRegistrationNameFormatted() : String {
        return if (!regno.isNullOrEmpty())
            "$salescode - $brand $model $variant | $regno"
        else
            "$salescode - $brand $model $variant"
    }
}
