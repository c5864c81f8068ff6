package databinding

/** Binding of the CarWeb screen. */
typealias CarWebIntegrationBinding = app.databinding2.ButtonBarBinding
