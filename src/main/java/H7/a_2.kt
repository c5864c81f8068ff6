package H7

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's Scope under the name the obfuscated callers use. */
typealias a_2 = Scope

/** The instance of [clazz] (with [qualifier]) in this scope: Scope.get. */
fun Scope.a(clazz: KClass<*>, qualifier: Qualifier?): Any = get(clazz, qualifier)

/** The root scope of this Koin. */
val Koin.R: Scope
    get() = scopeRegistry.rootScope
