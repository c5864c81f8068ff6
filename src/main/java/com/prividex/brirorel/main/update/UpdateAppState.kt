/*
 * Update kinds; @Keep keeps shrinking from removing or renaming the constants.
 */
package com.prividex.brirorel.main.update

import androidx.annotation.Keep

@Keep
enum class UpdateAppState {
    Mandatory,
    Optional
}
