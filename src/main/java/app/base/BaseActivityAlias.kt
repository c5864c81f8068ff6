/*
 * Lets code in app.base refer to the shared base activity as BaseActivity.
 */
package app.base

typealias BaseActivity = base.BaseActivity
