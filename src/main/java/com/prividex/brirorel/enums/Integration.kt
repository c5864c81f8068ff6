/*
 * Lists each integration with its lowercase id and its display title.
 */
package com.prividex.brirorel.enums

enum class Integration (val id: String, val title: String){
    SYDEREX("syderex", "Syderex"),
    CARWEB("carweb", "Carweb"),
    WAYKE("wayke", "Wayke"),
    DRIVE("drive", "Drive")
}
