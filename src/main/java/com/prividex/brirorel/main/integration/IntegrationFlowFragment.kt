package com.prividex.brirorel.main.integration

import compose.MigrationsFactory
import delegates.ViewModelDelegate
import runtime.ComposableLambda
import app.ui.screens.ComposeLambda as ContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.integration.IntegrationDependencyLambda
import app.integration.IntegrationFlowArgs
import app.integration.IntegrationFlowState
import com.bumptech.glide.e_2
import com.prividex.brirorel.enums.Integration
import navhost.NavControllerFinder

/**
 * Hosts the integration flow as a Compose view; the fragment supplies arguments and dependencies
 * to the composable content.
 */
class IntegrationFlowFragment : Fragment() {

    val args: IntegrationFlowArgs by ViewModelDelegate(IntegrationFlowArgs::class, IntegrationDependencyLambda(this, 2))
    val imageLoader by lazy(IntegrationDependencyLambda(this, 0))
    val mediaRepository by lazy(IntegrationDependencyLambda(this, 1))

    /**
     * Returns a compose view built around the content lambda, so this fragment has no XML layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ContentLambda(this, 1)
        // The number is the compose group key of the content lambda
        return MigrationsFactory.createComposeView(this, ComposableLambda(true, -1179016983, content))
    }

    /** The API routes (resolved by [imageLoader]). */
    val apiRoutes: com.prividex.brirorel.api.ApiRoutes
        get() = imageLoader as com.prividex.brirorel.api.ApiRoutes

    /** The stored user and integrations (resolved by [mediaRepository]). */
    val integrationRepository: app.device.PreferencesStore
        get() = mediaRepository as app.device.PreferencesStore

    /** The arguments, as the compose content reads them (`viewModel.getValue().order`). */
    @JvmField
    val viewModel: Lazy<IntegrationFlowArgs> = lazy { args }

    /** The stored user and its integrations, as the compose content reads them. */
    @JvmField
    val preferencesStore: Lazy<app.device.PreferencesStore> = lazy { integrationRepository }

    /** The flow's state: the order the integration is for. */
    val flowState: Lazy<IntegrationFlowState> = lazy { IntegrationFlowState(args.order) }

    /** Opens the screen of the integration with id [id] for the order (nothing without an order). */
    fun goToIntegration(id: String) {
        val order = args.order ?: return
        Integration.entries.find { it.id == id }?.let {
            e_2.O(NavControllerFinder.findNavController(this), order, it)
        }
    }
}
