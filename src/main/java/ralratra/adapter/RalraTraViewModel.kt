/*
 * Holds no members of its own; everything comes from KoinViewModel.
 */
package ralratra.adapter

import android.app.Application
import app.base.KoinViewModel

class RalraTraViewModel(application: Application) : KoinViewModel(application)
