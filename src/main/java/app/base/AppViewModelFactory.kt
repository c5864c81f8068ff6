/*
 * Creates view models by reflection on their public constructors, passing the Application found in
 * the creation extras, and hands every other class to the wrapped factory. BaseFragment installs
 * it as every screen's default factory.
 */
package app.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The app's default view model factory (screens and navigation graphs): a view model taking just
 * the Application (KoinViewModel is a plain ViewModel, which the library's default factory builds
 * only without arguments) is built with the application of the creation extras, one taking the
 * Application and a SavedStateHandle also with the handle of the extras; any other class goes to
 * [fallback].
 */
class AppViewModelFactory(private val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        val constructor = modelClass.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Application::class.java)) }
        val withState = modelClass.constructors.firstOrNull {
            it.parameterTypes.contentEquals(arrayOf(Application::class.java, SavedStateHandle::class.java))
        }
        // The checks run in order: a constructor taking only Application wins over one that also
        // takes SavedStateHandle. With no Application in the extras, both are skipped and the
        // fallback builds the class. Parameter types must match exactly, so a constructor declared
        // with an Application subclass is not found.
        return if (application != null && constructor != null) constructor.newInstance(application) as T
        else if (application != null && withState != null) withState.newInstance(application, extras.createSavedStateHandle()) as T
        else fallback.create(modelClass, extras)
    }
}
