/*
 * A template as the server sends it: optional background and floor images, logo and plate
 * references by id, placement and output settings, and two flags. Nearly every field is nullable,
 * so code that reads a template must handle missing parts.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("background") val background: Background?,
    @SerializedName("floor") val floor: Floor?,
    @SerializedName("logo") val logo: Item?,
    @SerializedName("plate") val plate: Item?,
    @SerializedName("logo_position") val logoPosition: Int?,
    @SerializedName("output_size") val outputSize: String?,
    @SerializedName("has_logo") val hasLogo: Boolean?,
    @SerializedName("has_plate") val hasPlate: Boolean?
) {
    /**
     * Background and Floor have the same fields but stay separate types, so one cannot be passed
     * where the other is expected.
     */
    data class Background(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?
    )

    data class Floor(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?
    )

    /**
     * The logo and the plate refer to other records only by id.
     */
    data class Item(@SerializedName("id") val id: Int?)
}
