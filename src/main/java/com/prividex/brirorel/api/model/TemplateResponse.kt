/*
 * Wraps one template with the common response fields; unlike the guide responses, template is
 * declared non-null.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class TemplateResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    @SerializedName("template") val template: Template
) : BaseResponse(status, message, title, errors)
