/*
 * Gson body naming an uploaded file together with its order number, storage folder and user id.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required non-null strings, sent under snake_case keys.
 */
data class UploadData(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("storage_folder")
    val storageFolder: String,
    @SerializedName("user_id")
    val userId: String,
) {
}
