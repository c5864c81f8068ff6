/*
 * Request body that holds one comment string under the key comment.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class SendCommentData(@SerializedName("comment") val comment: String)
