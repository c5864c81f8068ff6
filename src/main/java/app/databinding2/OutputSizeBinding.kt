package app.databinding2

/** fragment_output_size's binding (button and size list). */
typealias OutputSizeBinding = ButtonListBinding2
