/*
 * Mode 0 finishes the notification activity together with those below it that share its affinity,
 * then starts MainActivity with the original intent's extras; any other mode only finishes the
 * activity.
 */
package app.main.callbacks

import android.os.Bundle
import com.prividex.brirorel.main.NotificationActivity
import com.prividex.brirorel.main.MainActivity

class RestartMainOrFinishAction(
    private val activity: NotificationActivity, private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.finishAffinity()
                val bundle: Bundle? = activity.intent.extras
                val intent = android.content.Intent(
                    activity,
                    MainActivity::class.java
                )
                // Extras are copied only when present, so MainActivity sees what the notification
                // delivered.
                if (bundle != null)
                    intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            else -> {
                activity.finish()
            }
        }
    }
}
