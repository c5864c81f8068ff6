/*
 * Reads the stored language tag, applies it as the app-wide locale through AppCompat, and then
 * tells the screen it is done.
 */
package callbacks

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.base.KoinViewModel
import app.device.PreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Language screen: the stored "selected_language" ("en" or "nb") and applying it. */
class LanguageViewModel(application: Application) : KoinViewModel(application) {

    val preferences: PreferencesStore
        get() = repository

    /** True once the language is applied: the app restarts from the prelogin screen. */
    val languageEvent = common.DataSource<Boolean>()

    /** Applies the stored language to the app. */
    suspend fun updateLanguage() {
        // The stored value must be a String, or the cast throws ClassCastException.
        val language = preferences.get("en", "selected_language") as String
        // Setting the locales and the event both happen on the main thread, whatever dispatcher
        // the caller is on.
        withContext(Dispatchers.Main) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
            languageEvent.set(true)
        }
    }
}
