/*
 * Gson model of a shop and its vehicles, with a local selection flag and a display name.
 */
package com.prividex.brirorel.api.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is transient, so Gson neither reads nor writes it, and Java sees its getter as
 * getSelected.
 */
data class SyderexShop (
    @SerializedName("syderex_shop_id")
    val syderexShopId: Int?,
    @SerializedName("shop_alias")
    val shopAlias: String?,
    @SerializedName("shop_name")
    val shopName: String?,
    @SerializedName("vehicles")
    val vehicles: List<SyderexVehicle>?,
    // Only for internal use.
    @kotlin.jvm.Transient
    @get:JvmName("getSelected")
    var isSelected: Boolean = false
) {

    /**
     * Adds the alias in parentheses only when it is non-empty, e.g. "Main" with alias "M" gives
     * "Main (M)".
     */
    fun shopNameFormatted() : String? {
        return if (!shopAlias.isNullOrEmpty())
            "$shopName ($shopAlias)"
        else
            shopName
    }
}
