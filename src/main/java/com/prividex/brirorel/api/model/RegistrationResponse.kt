/*
 * Passes status, message, title and errors to BaseResponse and adds a required uuid.
 */
package com.prividex.brirorel.api.model

class RegistrationResponse (
        status: Boolean,
        message: String,
        title: String?,
        errors: Any?,
        val uuid: String

): BaseResponse(status, message, title, errors)
