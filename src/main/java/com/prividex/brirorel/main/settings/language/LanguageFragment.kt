/*
 * Lets the user pick the app language. When the view is created it marks the saved language, with
 * "en" as the default, attaches two click listeners and observes languageEvent. setLanguage
 * updates the marks at once. Only when the choice differs from the stored value does it write the
 * new value and launch updateLanguage in the view model's scope. Only "en" and "nb" have
 * indicators.
 */
package com.prividex.brirorel.main.settings.language

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.LambdaObserver
import app.ui.callbacks.LanguageClickListener
import callbacks.LanguageViewModel
import com.prividex.brirorel.R
import databinding.LanguageFragmentBinding
import kotlinx.coroutines.launch
import toolbar.ToolbarType

class LanguageFragment : BaseFragment<LanguageFragmentBinding>() {

    private val languageViewModel: LanguageViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun getViewModel(): LanguageViewModel {
        return languageViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.language, ToolbarType.LARGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the saved language indicator
        val previousLanguage = languageViewModel.preferences.get("en", "selected_language") as String
        // The stored value is read each time the view is created, so the marks stay correct after
        // the view is recreated.
        updateLanguageIndicators(previousLanguage)

        // Set up click listeners
        binding.mRootLayout.setOnClickListener(LanguageClickListener(this, 0))
        binding.mContentLayout.setOnClickListener(LanguageClickListener(this, 1))

        // Observe language events
        with(languageViewModel) {
            // The observer is bound to the view lifecycle, so it is removed with the view.
            languageEvent.observe(viewLifecycleOwner, LambdaObserver(CallbackDispatcher(this@LanguageFragment, 0)))
        }
    }

    /**
     * Example: with "en" stored, selecting "nb" shows only the Norwegian mark, saves "nb" and
     * launches updateLanguage once. Selecting "en" again only refreshes the marks. The comparison
     * happens before the put, so repeated taps on the same language neither write nor update.
     */
    fun setLanguage(selectedLanguage: String) {
        // Update the UI immediately
        updateLanguageIndicators(selectedLanguage)
        
        // Get the current saved language
        val currentLanguage = languageViewModel.preferences.get("en", "selected_language") as String
        
        // Check if the language actually changed
        if (selectedLanguage != currentLanguage) {
            // Save to preferences
            languageViewModel.preferences.put(selectedLanguage, "selected_language")
            
            // viewModelScope keeps the update running if the view goes away and cancels it only
            // when the view model is cleared.
            languageViewModel.viewModelScope.launch {
                languageViewModel.updateLanguage()
            }
        }
    }

    fun updateLanguageIndicators(language: String) {
        // Any other value hides both marks. For example, "de" leaves no indicator visible.
        binding.imageViewEnglish.visibility = if (language == "en") View.VISIBLE else View.GONE
        binding.imageViewNorwegian.visibility = if (language == "nb") View.VISIBLE else View.GONE
    }

}
