/*
 * Handles two activity results for the shooting screen, chosen by caseId. An ActivityResult from
 * the order flow is only logged on RESULT_OK. A permission-result map opens OrderActivity through
 * takePictureLauncher when every entry is granted.
 */
package app.main.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.camera.capture.CaptureMode
import com.prividex.brirorel.main.ShootFragment
import com.prividex.brirorel.main.order.OrderActivity
import logging.Logging

class ShootFragmentResultCallback(private val fragment: ShootFragment, private val caseId:Int):
    ActivityResultCallback<Any> {
    override fun onActivityResult(it: Any) {
        when(caseId){
            0->{
                it as ActivityResult
                if(it.resultCode==Activity.RESULT_OK){
                    Logging.logger.log("ORDER CREATED")
                }
            }
            else->{
                // Example: {A=true, B=false} sets the flag to false, and nothing is launched.
                it as Map<String,Boolean>
                var allPermissionsGranted = true
                it.entries.forEach {
                    if (!it.value) {
                        allPermissionsGranted = false
                        return@forEach
                    }
                }
                // An empty result counts as granted as well
                if (allPermissionsGranted) {
                    val intent = Intent(fragment.requireContext(), OrderActivity::class.java)
                    intent.putExtra(
                        CaptureMode::class.java.name,
                        fragment.shootHelper!!.ordinal
                    )
                    // An upload order starts with the gallery picker (OrderActivity's choose_photos).
                    intent.putExtra("choose_photos", fragment.shootHelper == CaptureMode.UPLOAD)
                    fragment.takePictureLauncher.launch(intent)
                    // Clearing it means every launch needs a newly chosen mode.
                    fragment.shootHelper = null
                }
            }
        }
    }
}
