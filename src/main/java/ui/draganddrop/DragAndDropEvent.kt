package ui.draganddrop

import androidx.compose.ui.draganddrop.toAndroidDragEvent

/** Compose's drag and drop event. */
typealias DragAndDropEvent = androidx.compose.ui.draganddrop.DragAndDropEvent

/** The Android drag event behind a Compose one. */
val androidx.compose.ui.draganddrop.DragAndDropEvent.dragEvent: android.view.DragEvent
    get() = toAndroidDragEvent()
