/*
 * The constructor takes title before message but hands message first to BaseResponse. It adds a
 * nullable unlimited_storage flag on top of meta.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class StorageResponse(
        status: Boolean,
        title: String,
        message: String,
        errors: Any?,
        meta: Meta?,
        @SerializedName("unlimited_storage")
        val unlimitedStorage: Boolean?
): BaseResponse(status, message, title, errors,  meta)
