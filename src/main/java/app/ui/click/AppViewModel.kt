/*
 * View model built from an Application, adding nothing to KoinViewModel.
 */
package app.ui.click

import android.app.Application
import app.base.KoinViewModel

class AppViewModel(application: Application) : KoinViewModel(application)
