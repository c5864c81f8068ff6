package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/** The file record that files/upload answers with. */
data class File(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String?
)
