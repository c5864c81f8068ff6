/*
 * Property delegate that builds one DataStoreInstance per delegate on the first read, using
 * double-checked locking. The instance comes from the store factory, the migrations produced for
 * the application context, the scope and a dispatch lambda. Every later read returns that same
 * instance.
 */
package app.data.store

import android.content.Context
import app.data.factory.StoreFactory
import app.data.migrations.MigrationsFactory
import app.lambdas.DispatchLambda
import app.value.DataStoreInstance
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    val storeFactory: StoreFactory?,
    val produceMigrations: (Context) -> List<Millis>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStoreInstance> {

    /**
     * Volatile lets the unlocked fast path see an instance published by another thread.
     */
    @Volatile
    var instance: DataStoreInstance? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStoreInstance {
        return instance ?: synchronized(lock) {
            if (instance == null) {
                val appContext = thisRef.applicationContext
                instance = MigrationsFactory.create(
                    storeFactory,
                    produceMigrations(appContext),
                    scope,
                    DispatchLambda(29, appContext, this)
                )
            }
            instance!!
        }
    }
}
