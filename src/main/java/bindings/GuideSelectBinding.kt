package bindings

/** fragment_photo_guide_select's binding (toolbar and guide list). */
typealias GuideSelectBinding = app.databinding2.TemplateListBinding
