/*
 * Gates entry to the camera. If the first camera permission is already granted, it navigates
 * straight on and passes along the last orientation from its navigation args. Otherwise it
 * requests every camera permission and hands the answer to ScanFilesTask. A resume counter pops
 * this screen on its second resume.
 */
package com.prividex.brirorel.main.order.camera

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.camera.CameraPermissions
import app.camera.PermissionsFragmentArgs
import app.camera.PermissionsToCameraDirections
import log.logger
import tasks.ScanFilesTask

class PermissionsFragment : Fragment(0) {
    private val viewModel by navArgs<PermissionsFragmentArgs>()
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ScanFilesTask(this, 2)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first entry of the permissions list is checked, so other entries may still be
        // ungranted when navigation goes ahead.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                CameraPermissions.permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                findNavController().navigate(
                    PermissionsToCameraDirections(viewModel.lastOrientation)
                )
            } catch (e: Exception) {
                // A navigation failure is only logged, and this screen stays shown.
                logger.w(e.toString())
            }
        } else permissionLauncher.launch(CameraPermissions.permissions)
    }

    private var resumeStep = 0
    override fun onResume() {
        super.onResume()

        // The first resume comes right after creation and only arms the counter. The next resume
        // pops this screen and resets the counter to 0, ready for a later cycle.
        when (resumeStep) {
            0 -> resumeStep = 1
            1 -> {
                resumeStep = 0
                findNavController().popBackStack()
            }
        }

    }
}
