/*
 * Holds nine DataSource events for the settings screens and the signed-in user. Getters expose
 * several of these events under the names the bindings use.
 */
package app.ui.vm

import android.app.Application
import app.event.DataSource
import app.base.KoinViewModel
import com.prividex.brirorel.api.model.User

class SettingsViewModel(application: Application) : KoinViewModel(application) {

    val firstEvent: DataSource = DataSource()

    val secondEvent: DataSource = DataSource()

    val thirdEvent: DataSource = DataSource()

    val fourthEvent: DataSource = DataSource()

    val fifthEvent: DataSource = DataSource()

    val sixthEvent: DataSource = DataSource()

    val seventhEvent: DataSource = DataSource()

    val eighthEvent: DataSource = DataSource()

    val ninthEvent: DataSource = DataSource()

    /**
     * The !! throws at construction if the repository has no current user, so this requires a
     * signed-in user.
     */
    val user: User = repository.currentUser()!!

    /** The events as the settings binding names them. */
    val mutableFirstEvent: DataSource get() = firstEvent
    val mutableSecondEvent: DataSource get() = secondEvent
    val mutableThirdEvent: DataSource get() = thirdEvent
    val mutableFourthEvent: DataSource get() = fourthEvent

    /** The preferences rows, as the preferences binding names them (observed by the fragment). */
    val thirdRowEvent: DataSource get() = sixthEvent
    /**
     * Row names do not follow field order: the fifth row maps to seventhEvent and the sixth to
     * eighthEvent.
     */
    val fifthRowEvent: DataSource get() = seventhEvent
    val sixthRowEvent: DataSource get() = eighthEvent
}
