/*
 * Extends the base response envelope with a list of shops, each carrying its vehicles.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class SyderexResponse (
    status: Boolean,
    title: String,
    message: String,
    errors: Any?,
    @SerializedName("shops")
    val shops: List<SyderexShop>
): BaseResponse(status, message, title, errors)
