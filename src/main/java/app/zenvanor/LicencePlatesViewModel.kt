package app.zenvanor

import app.base.KoinViewModel

import android.app.Application

/**
 * Has no members of its own. All behaviour comes from KoinViewModel.
 */
class LicencePlatesViewModel(
    application: Application
) : KoinViewModel(application) {

}
