package shared

/** The wizard's activity-scoped view model. */
typealias TemplateViewModel = app.brirorel.viewmodel.TemplateViewModel
