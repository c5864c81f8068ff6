package com.prividex.brirorel

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pusher.pushnotifications.PushNotifications
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import app.device.PreferencesStore

class BriroRelApplication: Application() {
    companion object {
        /** The Koin instance of [T] (the context is the caller's; Koin is started in onCreate). */
        inline fun <reified T : Any> get(context: android.content.Context): T =
            org.koin.core.context.GlobalContext.get().get(T::class)

        var appTag: String? = null

        /** Name of the activity in front (MainActivity sets it, NotificationActivity reads it). */
        var currentActivityName: String?
            get() = appTag
            set(value) {
                appTag = value
            }
    }

    private val userRepository: Lazy<PreferencesStore> = lazy { PreferencesStore(this) }

    override fun onCreate() {
        super.onCreate()

        // Koin must be started before anything resolves dependencies; later startup steps and
        // activities rely on appModules being registered here.
        startKoin {
            androidLogger()
            androidContext(this@BriroRelApplication)
            modules(
                listOf(
                    appModules
                )
            )
        }

        // Fails fast at startup if Firebase has no Crashlytics component, rather than continuing
        // without a crash reporter.
        val crashlytics =
            FirebaseApp.getInstance().get(
                FirebaseCrashlytics::class.java
            )
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Defaults to disabled when no user is stored, so collection stays off until a third-party
        // user exists.
        var thirdParty = false
        userRepository.value.user?.let {
            thirdParty = it.thirdParty
        }
        // Crash reports are only collected for third-party users
        crashlytics.setCrashlyticsCollectionEnabled(thirdParty)

        PushNotifications.start(
            this,
            "YOUR_PUSHER_INSTANCE_ID"
        )
    }
}
