/*
 * Gson request body holding a list of rejections. Each rejection pairs an order_file_id with its
 * own list of reasons, and each reason is an id plus a custom_entry string.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class RejectImagesRequest(
        @SerializedName("images")
        val images: List<Reject>
) {

    data class Reject(
            @SerializedName("order_file_id")
            val orderFileId: Int,
            @SerializedName("rejection_reasons")
            val rejectionReasons: List<RejectionReason>
    )

    data class RejectionReason(
            @SerializedName("id")
            val id: Int,
            @SerializedName("custom_entry")
            val customEntry: String
    )
}
