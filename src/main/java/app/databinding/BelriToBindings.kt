/*
 * Gives the photo-guide grid's three cell binding types names in this package, as plain aliases.
 */
package app.databinding

/** The photo-guide grid's cell bindings (app.databinding2). */
typealias ActionButtonBinding = app.databinding2.ActionButtonBindingBase

typealias ImageBinding = app.databinding2.ImageBinding2

typealias TemplateImageBinding = app.databinding2.TemplateImageBinding
