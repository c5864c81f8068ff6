/*
 * Gson model of an announcement: its id and its description in two forms.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class Announcement(
    val id: Int,
    val description: String,
    @SerializedName("description_plain")
    val descriptionPlain: String
)
