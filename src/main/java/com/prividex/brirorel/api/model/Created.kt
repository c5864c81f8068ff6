/*
 * Creation time given both as human-readable text and as a timestamp string.
 */
package com.prividex.brirorel.api.model

data class Created (
    val human: String,
    val timestamp: String
)
