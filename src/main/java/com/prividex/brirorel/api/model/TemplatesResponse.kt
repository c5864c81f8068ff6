/*
 * A page of templates under the key data; of these response models it is the only one that passes
 * meta on to BaseResponse.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class TemplatesResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    meta: Meta?,
    @SerializedName("data") val data: List<Template>
) : BaseResponse(status, message, title, errors, meta)
