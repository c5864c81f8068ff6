/*
 * Shows a camera alert chosen by the dialog type in the launching intent, and returns that same
 * type in the result intent so the caller knows which alert closed.
 */
package com.prividex.brirorel.main.order.camera

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import alerts.showAlert

internal class CameraAlertsActivity : AppCompatActivity() {

    enum class DialogType {
        IMAGE_LIMIT_EXCEEDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or one that is not a DialogType, fails fast with
        // IllegalArgumentException while the activity is being created.
        val type = (intent.getSerializableExtra(
            "extra_dialog_type"
        ) as? DialogType) ?: throw IllegalArgumentException("Must pass an instance of type.")

        when (type) {
            DialogType.IMAGE_LIMIT_EXCEEDED -> showAlert(this) {
                setResult(RESULT_CANCELED, Intent().putExtra("extra_dialog_type", type))
            }
        }

    }

    companion object {
        const val defaultDialogIndex = 0
    }

}
