package details

import android.app.Application
import app.base.KoinViewModel

/** View model of the read-only order details screen (the details come with the arguments). */
class ReviewRepository(application: Application) : KoinViewModel(application)
