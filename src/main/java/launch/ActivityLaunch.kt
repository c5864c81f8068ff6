package launch

import android.content.Intent

/** An activity to start, and the message to show when no app can handle it. */
data class ActivityLaunch(val errorMessageId: Int, val intent: Intent)
