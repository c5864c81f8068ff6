/*
 * Turns each incoming push message into a system notification. onMessageReceived takes title,
 * event and order_id from the data payload and hands them to showNotification. showNotification
 * makes sure the channel exists, builds a tap intent to NotificationActivity carrying the event
 * and order id, and posts the notification tagged with the event. The tag is the event and the id
 * is always NOTIFICATION_ID, so a later message with the same event replaces the earlier one,
 * while messages with different events show side by side.
 */
package com.prividex.brirorel.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import com.prividex.brirorel.R
import com.prividex.brirorel.main.NotificationActivity
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.fcm.MessagingService
import androidx.core.content.ContextCompat as ColorResolver
import corecompat.AudioAttributesHelper
import corecompat.NotificationBuilder

class NotificationsMessagingService : MessagingService() {

    fun showNotification(event: String, orderId: String?, title: String?) {
        val accountIntent = Intent(applicationContext, NotificationActivity::class.java).apply {
            // With SINGLE_TOP, if NotificationActivity is already on top, it receives this intent
            // through onNewIntent instead of a new instance being started.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("event", event)
            putExtra("order_id", orderId)
        }

        // Each event tag has its own PendingIntent slot (request code from the event); updating it gives the
        // tap this message's extras, not those of the first message.
        val pendingIntent = PendingIntent.getActivity(
                this, event.hashCode(), accountIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
        val channelName: CharSequence = applicationContext.getString(R.string.app_name)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationChannel =
                NotificationChannel(
                        applicationContext.getString(R.string.default_notification_channel_id),
                        channelName, NotificationManager.IMPORTANCE_DEFAULT
                )
        notificationChannel.setSound(defaultSoundUri, null)
        // This runs on every message. For an existing channel, Android only updates details such
        // as the name, so the sound set above takes effect only when the channel is first created.
        notificationManager?.createNotificationChannel(notificationChannel)

        val channelId = getApplicationContext().getString(R.string.default_notification_channel_id)
        val ringtoneManager = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationBuilder(this, channelId)
        notificationBuilder.notification.icon = R.drawable.logo_notification
        // When the payload has no title, the default content text is shown instead.
        notificationBuilder.contentTitle =
            NotificationBuilder.limitLength(title ?: getString(R.string.notification_default_content_text))
        // Auto-cancel removes the notification when it is tapped. Only-alert-once keeps a
        // replacement with the same tag and id from sounding again.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        notificationBuilder.color = ColorResolver.getColor(this, R.color.pastel_red)

        notificationBuilder.notification.sound = ringtoneManager
        notificationBuilder.notification.audioStreamType = Notification.STREAM_DEFAULT
        notificationBuilder.notification.audioAttributes =
            AudioAttributesHelper.build(
                AudioAttributesHelper.setUsage(
                    AudioAttributesHelper.setContentType(
                        AudioAttributesHelper.newBuilder(),
                        AudioAttributes.CONTENT_TYPE_SONIFICATION
                    ),
                    AudioAttributes.USAGE_NOTIFICATION
                )
            )
        notificationBuilder.contentIntent = pendingIntent
        // The tag is the event and the id is fixed. For example, two "order_update" messages
        // occupy one slot, while an "order_update" and a "promo" message are two separate
        // notifications.
        val systemNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        systemNotificationManager?.notify(
            event,
            NOTIFICATION_ID, notificationBuilder.build()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"]

        val event = remoteMessage.data["event"]
        val orderId = remoteMessage.data["order_id"]

        // A missing or empty event falls back to the tag "empty_event". Any order_id in the
        // payload is dropped in that case.
        if (event.isNullOrEmpty()) {
            showNotification("empty_event", null, title)
        } else {
            showNotification(event, orderId, title)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
