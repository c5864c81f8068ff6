/*
 * ViewModel factory that builds the requested class from a list of initializers keyed by class.
 */
package app.viewmodel

import android.support.v4.media.session.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // The first initializer whose class matches wins; no match, or a null result, throws
        // IllegalArgumentException.
        return initializers.firstOrNull {
            it.clazz == modelClass.kotlin
        }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${a_2.s(modelClass.kotlin)}"
            )
    }
}
