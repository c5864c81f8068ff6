/*
 * Subclasses KoinViewModel, handing the Application to its constructor, adding nothing.
 */
package app.outputsize

import android.app.Application
import app.base.KoinViewModel

class ApplicationViewModelFactory(application: Application) : KoinViewModel(application)
