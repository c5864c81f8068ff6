/*
 * Extends BaseResponse with meta and maps the JSON array named reasons onto the property data as
 * RejectReason items.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class RejectReasonsResponse(
        status: Boolean,
        message: String,
        title: String,
        errors: Any?,
        meta: Meta?,
        @SerializedName("reasons")
        val data: List<RejectReason>
): BaseResponse(status, message, title, errors,  meta)
