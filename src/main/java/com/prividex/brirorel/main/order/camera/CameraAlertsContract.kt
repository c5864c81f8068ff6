/*
 * Launches CameraAlertsActivity with a dialog type stored under the same extra key the activity
 * reads, then reads that key back from the result.
 */
package com.prividex.brirorel.main.order.camera

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class CameraAlertsContract :
    ActivityResultContract<CameraAlertsActivity.DialogType, CameraAlertsActivity.DialogType?>() {
    override fun createIntent(context: Context, input: CameraAlertsActivity.DialogType): Intent =
        Intent(context, CameraAlertsActivity::class.java).apply {
            putExtra("extra_dialog_type", input)
        }

    /**
     * The result code is ignored: a missing intent or extra yields null, and otherwise the stored
     * type comes back even with RESULT_CANCELED.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): CameraAlertsActivity.DialogType? = (intent?.getSerializableExtra("extra_dialog_type")
            as? CameraAlertsActivity.DialogType)
}
