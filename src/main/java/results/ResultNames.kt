package results

/** The app's activity-result launcher. */
typealias ResultLauncher = activityresult.ResultLauncher

/** A parcelable read back from a result bundle. */
typealias ParcelableValue = android.os.Parcelable

/** A photo picker request (its media type is set before launch). */
typealias MediaRequest = androidx.activity.result.PickVisualMediaRequest
