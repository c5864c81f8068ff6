/*
 * Adds an optional token and user to the base response fields.
 */
package com.prividex.brirorel.api.model

class UserResponse(
    status: Boolean,
    message: String,
    title: String?,
    errors: Any?,
    val token: String?,
    val user: User?
) : BaseResponse(status, message, title, errors)
