/*
 * Handles taps on notifications and decides what to do from the screen name that MainActivity
 * stores in onResume. When no name is stored yet or MainActivity is in front, it clears the task
 * and starts a fresh MainActivity carrying the notification's extras. For any other stored name it
 * first shows a confirm dialog, and both its OK and cancel actions are RestartMainOrFinishAction
 * instances.
 */
package com.prividex.brirorel.main

import android.content.Intent
import android.os.Bundle
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import dialog.ConfirmDialog
import androidx.appcompat.app.AppCompatActivity as g_2
import app.main.callbacks.RestartMainOrFinishAction

class NotificationActivity : g_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityName = BriroRelApplication.currentActivityName
        // Restart MainActivity with the notification's extras when no screen
        // is known yet or MainActivity is the current screen.
        if (activityName == null || activityName == MainActivity::class.java.name) {
            // Finishing the whole affinity first leaves the new MainActivity as the only screen in
            // the task.
            finishAffinity()
            val extras = intent.extras
            startActivity(Intent(this, MainActivity::class.java).apply {
                if (extras != null) {
                    putExtras(extras)
                }
            })
        } else {
            ConfirmDialog(this,
                getString(R.string.message),
                getString(R.string.dialog_message_on_notification_click),
                getString(R.string.dialog_ok),
                RestartMainOrFinishAction(this, 0),
                getString(R.string.dialog_cancel),
                RestartMainOrFinishAction(this, 1))
        }
    }

}
