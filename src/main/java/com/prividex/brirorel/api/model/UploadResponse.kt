/*
 * Upload reply that hands status, message, title and errors to BaseResponse and adds a file.
 */
package com.prividex.brirorel.api.model

class UploadResponse(status : Boolean, message : String, title: String, errors : Any?,
                     val file: File
) : BaseResponse(status, message, title, errors)
