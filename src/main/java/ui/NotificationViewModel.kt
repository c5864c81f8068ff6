/*
 * A Koin view model that holds the badge count.
 */
package ui

import android.app.Application
import app.base.KoinViewModel

/** The main screen's notification badge: the number shown on the "last added" tab. */
class NotificationViewModel(application: Application) : KoinViewModel(application) {

    /**
     * The count starts at 0 until a value is posted.
     */
    val badgeNumber = common.DataSource<Int>(0)
}
