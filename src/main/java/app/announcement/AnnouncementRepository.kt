/*
 * Serves the announcement with an offline fallback: each successful fetch overwrites the stored
 * JSON. Any read without network, or after a failed fetch, parses that stored copy.
 */
package app.announcement

import app.device.PreferencesStore
import com.google.gson.Gson
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.api.model.Announcement
import kotlinx.coroutines.flow.Flow

/**
 * The current announcement: fetched from the API while online (and kept in the preferences under
 * "announcement"), read back from the preferences while offline.
 *
 * @param networkState true while a validated network is available
 */
class AnnouncementRepository(
    private val api: ApiRoutes,
    private val preferences: PreferencesStore,
    networkState: Flow<Boolean>,
) {

    /** Emits each change of the network state; each one is a moment to refresh the announcement. */
    val announcements: Flow<Boolean> = networkState

    private val gson = Gson()

    suspend fun latestAnnouncements(isOnline: Boolean): Announcement? {
        if (isOnline) {
            try {
                val announcement = api.announcement().announcement
                // A null announcement is stored as an empty string, which the read below treats as
                // no announcement instead of an older one.
                preferences.set(announcement?.let { gson.toJson(it) } ?: "", "announcement")
                return announcement
            } catch (e: Exception) {
                // Falls back to the stored announcement.
            }
        }
        // This is also reached when the fetch throws. A null or empty stored value yields null,
        // for example before the first successful fetch.
        val stored = preferences.get("", "announcement") as String?
        return if (stored.isNullOrEmpty()) null else gson.fromJson(stored, Announcement::class.java)
    }
}
