/*
 * Models a user account as read from JSON through Gson's SerializedName keys, with nested
 * integration and permission flags. The enabledIntegrations property turns the integration flags
 * into a list of Integration values. The exceedsLimitPerOrder function checks an image count
 * against the optional per-order cap.
 */
package com.prividex.brirorel.api.model

import com.prividex.brirorel.enums.Integration
import com.google.gson.annotations.SerializedName
import connection.ConnectionType

data class User(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("email") var email: String,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("company_name") var companyName: String,
    @SerializedName("num_orders") val numOrders: Int,
    @SerializedName("num_templates") val numTemplates: Int,
    @SerializedName("num_guides") val numGuides: Int,
    @SerializedName("images_per_order") val imagesPerOrder: Int? = null,
    @SerializedName("photo_guide_unlocked") val belriToUnlocked: Boolean,
    @SerializedName("has_accepted_cookies") val hasAcceptedCookies: Boolean = false,
    @SerializedName("essential_cookies") val essentialCookies: Boolean = false,
    @SerializedName("analytics_enabled") var analytcs: Boolean = false,
    @SerializedName("third_party") var thirdParty: Boolean = false,
    @SerializedName("integrations") val integrations: Integrations,
    @SerializedName("permissions") val permissions: Permission,
    @SerializedName("type") val type: ConnectionType
) {
    /**
     * One flag for each integration. The enabledIntegrations property reads all four.
     */
    data class Integrations(
        @SerializedName("syderex_integration") val syderexIntegration: Boolean = false,
        @SerializedName("carweb_integration") val carwebIntegration: Boolean = false,
        @SerializedName("wayke_integration") val waykeIntegration: Boolean = false,
        @SerializedName("drive_integration") val driveIntegration: Boolean = false
    )

    /**
     * Computed again on each read. For example, if only the syderex and drive flags are true, the
     * result is [SYDEREX, DRIVE]. If all flags are false, the result is an empty list.
     */
    val enabledIntegrations: List<Integration>
        get() {
            /**
             * The order of this list sets the order of the result, for example SYDEREX before
             * DRIVE.
             */
            val enabled: List<Integration?> = listOf(
                Integration.SYDEREX.takeIf { this.integrations.syderexIntegration },
                Integration.CARWEB.takeIf { this.integrations.carwebIntegration },
                Integration.WAYKE.takeIf { this.integrations.waykeIntegration },
                Integration.DRIVE.takeIf { this.integrations.driveIntegration }
            )
            /**
             * takeIf yields null for each integration whose flag is false, so filterNotNull leaves
             * only the enabled ones.
             */
            return enabled.filterNotNull()
        }

    /**
     * A null imagesPerOrder means no cap, so this returns false. With a cap of 10, 10 images gives
     * false and 11 gives true, because only a count above the cap counts as exceeding it.
     */
    fun exceedsLimitPerOrder(numOfImages: Int): Boolean =
        this.imagesPerOrder != null && numOfImages > this.imagesPerOrder

    /**
     * Each permission flag defaults to true in the constructor.
     */
    data class Permission(
        @SerializedName("can_use_upload") val canUseUpload: Boolean = true,
        @SerializedName("can_free_shoot") val canFreeShoot: Boolean = true,
        @SerializedName("can_upload_more") val canUploadMore: Boolean = true,
        @SerializedName("can_select_delivery") val canSelectDelivery: Boolean = true,
        @SerializedName("can_select_plate") val canSelectPlate: Boolean = true,
        @SerializedName("can_create_templates") val canCreateTemplates: Boolean = true,
        @SerializedName("can_edit_templates") val canEditTemplates: Boolean = true
    )
}
