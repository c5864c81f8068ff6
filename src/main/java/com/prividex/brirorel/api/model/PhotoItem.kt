/*
 * Holds an id, a name and a url for one photo.
 */
package com.prividex.brirorel.api.model

data class PhotoItem(
    val id: Int,
    val name: String,
    val url: String
)
