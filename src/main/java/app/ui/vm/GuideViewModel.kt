package app.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.camera.capture.CaptureMode
import app.event.DataSource
import app.announcement.AnnouncementRepository
import com.prividex.brirorel.api.model.GuideData
import kotlinx.coroutines.Job

class GuideViewModel(application: Application, val announcementRepository: AnnouncementRepository) :
    UserAwareViewModel(application) {

    val shootTypeEvent: DataSource = DataSource()

    val guideEvent: DataSource = DataSource()

    val unlockEvent: DataSource = DataSource()

    val errorEvent: DataSource = DataSource()

    val liveData: MutableLiveData<Any?> = MutableLiveData(null)

    var job: Job? = null

    override suspend fun request(): Success {
        // Both ids are sent as strings.
        return Success(apiRoutes.guideUnlock(GuideData(user.id.toString(), user.companyId.toString())))
    }

    fun selectShootType(shootType: CaptureMode) {
        // The photo guide is selectable only once unlocked; any other mode is always accepted. A
        // locked photo guide request is silently ignored.
        if (shootType != CaptureMode.PHOTO_GUIDE || user.belriToUnlocked) {
            shootTypeEvent.set(shootType)
        }
    }

    /** Built with the dependencies Koin holds (the same ones the module's definition passes). */
    constructor() : this(
        org.koin.core.context.GlobalContext.get().get<Application>(),
        org.koin.core.context.GlobalContext.get().get<AnnouncementRepository>()
    )

    /** The signed-in user's store (`.user`). */
    val userRepository get() = repository

    /** The latest announcement (filled by [collectAnnouncements]). */
    val announcement: MutableLiveData<Any?> get() = liveData

    /** The announcement shown on the shoot menu. */
    val shootState: MutableLiveData<Any?> get() = liveData

    /** The result of the guide unlock request. */
    val shootResult get() = responseLiveData

    fun getPreferences() = repository

    /** Collects the repository's announcements into [announcement] until cancelled. */
    suspend fun collectAnnouncements() = AnnouncementCollector(this).collect()

    /** A card of the shoot menu was tapped: starts its capture mode. */
    fun selectMenuItem(item: app.menu.ShootMenuItem) = selectShootType(item.captureMode)

    /** A locked shoot or upload card was tapped (the free orders are used up). */
    val lockedClickEvent: DataSource get() = unlockEvent

    /** The locked photo-guide card was tapped (register to unlock the guides). */
    val belriToLockedEvent: DataSource get() = guideEvent

    /** The "order from a computer" line was tapped. */
    val extraClickEvent: DataSource get() = errorEvent

    /** The signed-in user (the menu shows what is unlocked for them). */
    fun currentUser() = getUser()
}
