/*
 * Groups a name with a background image and a floor image, both of the nested Image type.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class Recommendation(
    val name: String,
    val background: Image,
    val floor: Image
) {
    data class Image(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("image_url") val url: String,
    )
}
