/*
 * Re-exports the shared bundles.BundleHelper under app.bundle for code here.
 */
package app.bundle

typealias BundleHelper = bundles.BundleHelper
