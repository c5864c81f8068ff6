package ui.imagepicker

/** A cell of the image-tile lists (template wizard categories). */
typealias ImagePickerViewHolder = app.ui.list.BaseViewHolder

/** A RecyclerView adapter over image-tile cells. */
typealias ImagePickerAdapter = androidx.recyclerview.widget.RecyclerView.Adapter<app.ui.list.BaseViewHolder>
