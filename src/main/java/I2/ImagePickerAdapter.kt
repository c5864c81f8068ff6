package I2

/** A RecyclerView adapter over image-tile cells (ui.imagepicker). */
typealias ImagePickerAdapter = ui.imagepicker.ImagePickerAdapter

/** A list cell's view holder (app.ui.list.BaseViewHolder). */
typealias BaseViewHolder = app.ui.list.BaseViewHolder
