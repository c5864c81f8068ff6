/*
 * Keeps the logo step's yes-or-no choice in one LiveData exposed under three names. hasLogoState,
 * login and confirmation are the same object, so a value set through any of them reaches every
 * observer.
 */
package logo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.KoinViewModel

/**
 * The logo step: whether a logo is used ([hasLogoState], bound to the two checkboxes as `login`)
 * and the same value as the continue button reads it ([confirmation]).
 */
class LogoViewModel(application: Application) : KoinViewModel(application) {
    /**
     * Starts false, meaning no logo until a checkbox sets it.
     */
    @JvmField
    val hasLogoState = MutableLiveData(false)

    /** The name the data binding reads the logo state under. */
    @JvmField
    val login: MutableLiveData<Boolean> = hasLogoState

    /** Whether a logo is used, as the continue button reads it: the same value as [hasLogoState]. */
    @JvmField
    val confirmation: MutableLiveData<Boolean> = hasLogoState
}
