/*
 * Re-exports toolbar.ToolbarType under the app.toolbar package.
 */
package app.toolbar

typealias ToolbarType = toolbar.ToolbarType
