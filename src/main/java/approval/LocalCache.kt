package approval

import android.app.Application
import app.base.KoinViewModel

/** View model of the "upload approved" screen, which loads nothing itself. */
class LocalCache(application: Application) : KoinViewModel(application)
