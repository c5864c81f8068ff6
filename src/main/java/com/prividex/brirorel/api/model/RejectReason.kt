/*
 * Gson-mapped reason with a numeric id, a name and a key, plus a boolean is_custom_entry flag read
 * from JSON.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class RejectReason(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("is_custom_entry")
        val isCustomEntry: Boolean
)
