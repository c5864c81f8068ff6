/*
 * Suspends until the connection flow first emits true, then fetches versions. It posts Mandatory
 * if the mandatory version is newer, else Optional if the optional one is, else nothing.
 */
package app.main.callbacks

import com.prividex.brirorel.main.update.UpdateAppState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class VersionCheckLambda(private val viewModel: UpdateCheckViewModel) {
    suspend operator fun invoke() {
        // distinctUntilChanged skips repeated values, and first returns on the first true.
        viewModel.networkConnectionObserver.isConnected()
            .distinctUntilChanged().first(BooleanPassThroughLambda()::invoke)
        viewModel.api.versions().data.run {
            when {
                AppVersion.isNewerThanInstalled(latestMandatory) -> viewModel.updateState.postValue(UpdateAppState.Mandatory)

                AppVersion.isNewerThanInstalled(latestOptional) -> viewModel.updateState.postValue(UpdateAppState.Optional)
            }
        }
    }
}
