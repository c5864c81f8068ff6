/*
 * Wraps a file with a selection flag; since the flag is mutable, toggling it changes equality and
 * hash codes.
 */
package com.prividex.brirorel.api.model

import java.io.File

data class LocalImage(
    val file: File,
    var isSelected: Boolean = false
)
