package app.main.callbacks

import app.data.DataSource
import app.device.NetworkFlowProducer
import app.gallery.launchWithErrorHandling
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.main.update.UpdateAppState
import androidx.lifecycle.Y_2
import androidx.lifecycle.f0_2
import handlers.ErrorHandlerLambda

class UpdateCheckViewModel(
    val api: ApiRoutes, val networkConnectionObserver: NetworkFlowProducer,
) : f0_2() {
    val updateState = DataSource<UpdateAppState>()

    init {
        // Runs the check once when the view model is created, in its own scope, with failures
        // passed to the error handler.
        launchWithErrorHandling(Y_2.j(this), ErrorHandlerLambda(6), VersionCheckLambda(this)::invoke)
    }
}
