package backgroundcategory

/** Loads the combined template data (companies/{id}/combined) for the background category step. */
typealias BackgroundCategoryViewModel = app.templates.ui.TemplateViewModel
