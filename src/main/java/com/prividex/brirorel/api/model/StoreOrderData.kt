/*
 * Mutable order payload whose seven nullable string fields all default to null, so callers can
 * create it empty and assign fields later.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/**
 * message and name have no SerializedName, so Gson uses those property names as keys.
 */
data class StoreOrderData(
        @SerializedName("delivery_option")
        var deliveryOption: String? = null,
        var message: String? = null,
        var name: String? = null,
        @SerializedName("template_id")
        var templateId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("guide_id")
        var guideId: String? = null,
        @SerializedName("store_outlet_server_id")
        var storeOutletServerId: String? = null
)
