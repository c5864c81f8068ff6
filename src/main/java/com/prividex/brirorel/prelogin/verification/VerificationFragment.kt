/*
 * Hosts the verification screen. It reads the navigation arguments, builds a view model keyed by
 * the uuid and email they carry, and renders the screen's content through the shared rendering
 * factory.
 */
package com.prividex.brirorel.prelogin.verification

import app.brirorel.viewmodel.ActionRunner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.callbacks.CallbackDispatcher
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rendering.MigrationsFactory
import verificationscreen.VerificationContent
import app.auth.VerificationFragmentArgs
import verificationscreen.VerificationViewModel

class VerificationFragment : Fragment() {

    val args by navArgs<VerificationFragmentArgs>()

    /**
     * Koin creates the view model lazily on first access, passing args.uuid and args.email. The
     * fragment's arguments must therefore already be set when onCreateView first touches
     * viewModel.
     */
    private val viewModel: VerificationViewModel by viewModel { parametersOf(args.uuid, args.email) }

    // Builds the screen's view from the view model and its content
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MigrationsFactory.renderToView(this, viewModel, CallbackDispatcher(this, 11), VerificationContent.INSTANCE)

}
