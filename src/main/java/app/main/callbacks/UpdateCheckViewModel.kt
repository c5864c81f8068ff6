/*
 * Exposes updateState and, when constructed, runs one version check in viewModelScope, so the
 * check is cancelled with the view model; an Exception thrown by the check is caught and leaves
 * updateState untouched.
 */
package app.main.callbacks

import common.DataSource
import app.device.NetworkFlowProducer
import kotlinx.coroutines.launch
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.main.update.UpdateAppState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as f0_2

class UpdateCheckViewModel(
    val api: ApiRoutes, val networkConnectionObserver: NetworkFlowProducer,
) : f0_2() {
    val updateState = DataSource<UpdateAppState>()

    init {
        viewModelScope.launch {
            try {
                VersionCheckLambda(this@UpdateCheckViewModel)()
            } catch (e: Exception) {
                // A failed check shows nothing; it runs again on the next start.
            }
        }
    }
}
