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

class UpdateAppFragment : Fragment() {

    /**
     * Arguments are parsed lazily, only when first read.
     */
    private val navArgs by navArgs<UpdateAppFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { UpdateAppScreen(this@UpdateAppFragment) }
}
