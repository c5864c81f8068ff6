/*
 * The guide list response: each Guide carries an id, a name, a file count and an optional
 * thumbnail whose url may itself be null.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class GuidesResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    @SerializedName("guides") val guides: List<Guide>
) : BaseResponse(status, message, title, errors) {

    /**
     * Guide is nested here and also used by GuideResponse, so the single-guide and guide-list
     * calls share one shape.
     */
    data class Guide(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("num_files") val numFiles: Int,
        @SerializedName("thumbnail") val thumbnail: Thumbnail?
    ) {
        data class Thumbnail(@SerializedName("url") val url: String?)
    }
}
