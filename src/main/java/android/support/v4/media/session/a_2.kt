package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.prividex.brirorel.prelogin.PreloginActivity

/** App helpers merged under this name: find an activity's NavController, log out. */
object a_2 {

    /** The NavController of the NavHost with this view id in the activity. */
    @JvmStatic
    fun q(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    /**
     * Logs out: restarts the prelogin activity in a new task with the action "logout", which
     * signs the session out and clears the push and crash-report user (PreloginActivity).
     */
    @JvmStatic
    fun v(context: Context) {
        context.startActivity(
            Intent(context, PreloginActivity::class.java)
                .setAction("logout")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
