/*
 * Shows the app update screen in Compose, with a view model that Koin builds from the update state
 * in the navigation arguments. openGooglePlay sends the user to the app's store page, choosing
 * between two links.
 */
package com.prividex.brirorel.main.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.compose.createComposeView
import app.update.UpdateAppFragmentArgs
import app.update.UpdateAppScreen
import app.update.UpdateAppViewModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UpdateAppFragment : Fragment() {

    /**
     * Read lazily, so the arguments are parsed only when first used, after the fragment has them.
     */
    private val navArgs by navArgs<UpdateAppFragmentArgs>()

    /** The screen's state, from the arguments. */
    @JvmField
    val updateViewModel: Lazy<UpdateAppViewModel> = viewModel { parametersOf(navArgs.appUpdateState) }

    /** Opens the app's page in Google Play (in the browser when the Play Store is missing). */
    fun openGooglePlay() {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        val packageName = requireContext().packageName
        try {
            // The market scheme needs an app that handles it; without one, startActivity throws
            // ActivityNotFoundException and the catch opens the web page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { UpdateAppScreen(this@UpdateAppFragment) }
}
