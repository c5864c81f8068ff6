package databinding

/** The storage plan screen's binding (fragment_storage_settings). */
typealias StorageBinding = app.databinding2.HeaderBinding
