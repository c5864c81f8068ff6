/*
 * Gson body holding a single approve flag, sent under the "approve" key.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

class UpdateStatusData(
    @SerializedName("approve")
    val approve: Boolean
)
