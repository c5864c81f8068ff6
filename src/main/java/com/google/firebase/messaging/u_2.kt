/*
 * A Runnable that records in private preferences that proxy notification set-up ran, and on
 * Android 10 and later sets or clears the notification delegate, then completes a task. Callers
 * wait on the task of the TaskCompletionSource, and the finally block completes it even when the
 * preference write or the delegate change throws.
 */
package com.google.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Proxy notification set-up of Firebase Messaging (kind 0): marks it initialized in the messaging
 * preferences and makes Google Play services the notification delegate when [enabled] (or drops
 * it as delegate), then completes [completion].
 */
class u_2(
    private val kind: Int,
    private val context: Context,
    private val completion: TaskCompletionSource<Void>,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        try {
            // The flag is written on every run, before any delegate change and whatever enabled
            // is.
            context.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit().putBoolean("proxy_notification_initialized", true).apply()
            // setNotificationDelegate and notificationDelegate exist only from API 29, so older
            // devices get only the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val manager = context.getSystemService(NotificationManager::class.java)!!
                if (enabled) {
                    manager.setNotificationDelegate("com.google.android.gms")
                } else if ("com.google.android.gms" == manager.notificationDelegate) {
                    manager.setNotificationDelegate(null)
                }
            }
        } finally {
            // trySetResult rather than setResult, so a task that is already complete does not
            // throw here.
            completion.trySetResult(null)
        }
    }
}
