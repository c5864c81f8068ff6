/*
 * Pipes the owner's announcement stream through latestAnnouncements into the owner's liveData.
 */
package app.ui.vm

import kotlinx.coroutines.flow.transformLatest

class AnnouncementCollector(private val owner: GuideViewModel) {

    suspend fun collect() {
        // transformLatest cancels a pending lookup once newer announcements arrive, so a
        // superseded result is dropped.
        owner.announcementRepository.announcements
            .transformLatest<Boolean, Any?> { announcements ->
                emit(owner.announcementRepository.latestAnnouncements(announcements))
            }
            .collect { announcement ->
                owner.liveData.postValue(announcement)
            }
    }
}
