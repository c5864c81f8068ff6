package app.viewmodel

import android.support.v4.media.session.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A view model class and the function that builds it from creation extras (as lifecycle's
 * ViewModelInitializer, whose members are not public).
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: CreationExtras.() -> T
)

/** The canonical name of a class, as error messages name it. */
fun a_2.s(kClass: KClass<*>): String? = kClass.java.canonicalName
