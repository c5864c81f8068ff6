/*
 * Carries only the numeric id of an item, under the key id.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

data class Removal(@SerializedName("id") val id: Int)
