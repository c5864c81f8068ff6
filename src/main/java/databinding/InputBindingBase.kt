package databinding

/** Binding of the vehicle information form. */
typealias InputBindingBase = app.databinding2.InputFormBindingBase
