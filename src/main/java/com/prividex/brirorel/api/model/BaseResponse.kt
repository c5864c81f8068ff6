/*
 * Common Gson response envelope: a status flag, a message, optional title and errors, and optional
 * paging metadata that subclasses extend.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("errors")
    val errors: Any?,
    @SerializedName("meta")
    val meta: Meta? = null
) {

    /**
     * Page position of a paged result, read from current_page and last_page.
     */
    data class Meta(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("last_page")
        val lastPage: Int
    )
}
