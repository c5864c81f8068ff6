package chooselogo

import android.app.Application
import app.base.KoinViewModel

/** The choose-logo step's own view model; the logos live in the wizard's shared view model. */
class ChooseLogoViewModel(application: Application) : KoinViewModel(application)
