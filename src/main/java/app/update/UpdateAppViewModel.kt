package app.update

import androidx.lifecycle.ViewModel
import com.prividex.brirorel.main.update.UpdateAppState

/** The app update screen: whether the update is mandatory or optional. */
class UpdateAppViewModel(@JvmField val state: UpdateAppState) : ViewModel()
