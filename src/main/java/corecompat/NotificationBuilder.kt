/*
 * Extends NotificationCompat.Builder with Kotlin properties that record a value and also forward
 * it to the builder. A plain Notification holds the icon, flags and sound fields, and build merges
 * these into the builder's result.
 */
package corecompat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder with its fields as the service sets them: [notification] takes the
 * icon, sound, stream, audio attributes and flags, which [build] copies onto the result.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The parts set directly on the notification being built. */
    val notification: Notification = Notification()
        /**
         * The JVM name keeps this getter apart from the builder's own getNotification.
         */
        @JvmName("notificationParts") get

    var contentTitle: CharSequence? = null
        @JvmName("contentTitleValue") get
        @JvmName("contentTitleValue") set(value) {
            field = value
            setContentTitle(value)
        }

    var color: Int = 0
        @JvmName("colorValue") get
        @JvmName("colorValue") set(value) {
            field = value
            setColor(value)
        }

    var contentIntent: PendingIntent? = null
        @JvmName("contentIntentValue") get
        @JvmName("contentIntentValue") set(value) {
            field = value
            setContentIntent(value)
        }

    /** Sets or clears one of the Notification.FLAG_* flags. */
    fun setFlag(flag: Int, value: Boolean) {
        // Example: flags 0b0010 with flag 0b1000 set become 0b1010. Clearing a flag keeps every
        // other bit.
        notification.flags = if (value) notification.flags or flag else notification.flags and flag.inv()
    }

    @Suppress("DEPRECATION")
    override fun build(): Notification {
        if (notification.icon != 0) setSmallIcon(notification.icon)
        val built = super.build()
        // ORed in, so flags the builder set itself stay. audioStreamType below always replaces the
        // built value.
        built.flags = built.flags or notification.flags
        notification.sound?.let { built.sound = it }
        built.audioStreamType = notification.audioStreamType
        notification.audioAttributes?.let { built.audioAttributes = it }
        return built
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts text to the length a notification keeps. */
        fun limitLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
    }
}
