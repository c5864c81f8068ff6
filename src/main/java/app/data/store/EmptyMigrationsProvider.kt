package app.data.store

import android.content.Context

/**
 * Migrations producer that ignores the context and always returns an empty list.
 */
object EmptyMigrationsProvider : Function1<Context, List<Millis>> {
    override fun invoke(ctx: Context): List<Millis> = emptyList()
}
