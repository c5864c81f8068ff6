/*
 * Adds original and edited image lists whose JSON keys match the property names.
 */
package com.prividex.brirorel.api.model

class OrderPreviewImagesResponse(
    status: Boolean,
    message: String,
    title: String,
    errors: Any?,
    val originals: List<Image>,
    val edits: List<Image>
) : BaseResponse(status, message, title, errors)
