/*
 * Gson request body naming a background and floor, with optional logo, logo position, plate and
 * output size.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to 0 or an empty string, so they are sent unless set to null.
 */
data class CreateInstructions (
    @SerializedName("background_id")
    val backgroundId: Int,
    @SerializedName("floor_id")
    val floorId: Int,
    @SerializedName("logo_id")
    val logoId: Int? = 0,
    @SerializedName("logo_position")
    val logoPosition: Int? = 0,
    @SerializedName("plate_id")
    val plateId: Int? = 0,
    @SerializedName("output_size")
    val outputSize: String? = ""
)
