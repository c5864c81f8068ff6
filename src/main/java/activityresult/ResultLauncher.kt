package activityresult

/** A launcher of the app's activity-result contracts (androidx.fragment.app.d0_2). */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
