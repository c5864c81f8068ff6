/*
 * Wraps the app's composables and navigation-compose pieces as plain static functions that take
 * the Composer as an argument, so callers without composable syntax can drive them. Content goes
 * through emitComposable, and calls that must hand a value back go through composeValue. The nav
 * controller helpers form a rememberSaveable trio: a factory for the first creation, a restorer
 * that rebuilds a controller and then restores its saved Bundle, and a saver that returns
 * saveState. navHost then shows that controller with the destinations the caller's builder adds.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import app.gallery.emitComposable
import app.integration.composeValue
import app.state.StateViewModel
import app.update.UpdateAppContent
import com.prividex.brirorel.main.order.orderpreview.rejectcompleted.RejectCompletedContent
import com.prividex.brirorel.main.update.UpdateAppState

/**
 * The composable calls of [ComposeLambda] and [ScreenContentLambda], callable from Java with the
 * composer passed explicitly (compiled-style).
 */
object ComposeScreenCalls {

    /** BackHandler([enabled]) calling [onBack]. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) =
        emitComposable(composer) { BackHandler(enabled) { onBack() } }

    /** The update screen's content for [state]. */
    @JvmStatic
    fun updateAppContent(state: UpdateAppState, openGooglePlay: Function0<*>, navigateUp: Function0<*>, composer: Composer, changed: Int) =
        emitComposable(composer) { UpdateAppContent(state, { openGooglePlay() }, { navigateUp() }) }

    /** The end of the rejection flow; its button calls [onDone]. */
    @JvmStatic
    fun rejectCompletedContent(onDone: Function0<*>, composer: Composer, changed: Int) =
        emitComposable(composer) { RejectCompletedContent { onDone() } }

    /** The app's text button showing [text]. */
    @JvmStatic
    fun textButton(modifier: Modifier, text: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        emitComposable(composer) { app.ui.TextButton(modifier = modifier, text = text, onClick = { onClick() }) }

    /** [content] drawn with the current screen state of [viewModel] and the event callback [onEvent]. */
    @JvmStatic
    fun stateScreen(viewModel: StateViewModel, onEvent: Function1<*, *>, content: ComposableLambda, composer: Composer, changed: Int) {
        // collectAsState subscribes to the view model's StateFlow inside the composition, so each
        // new state value recomposes this caller. Reading .value takes the current state.
        val state = composeValue(composer) { viewModel.state.collectAsState() }.value
        // Arguments follow ComposableLambda's invoke order: the state, the event callback, then
        // the composer and the changed flags.
        content.invoke(state, onEvent, composer, changed)
    }

    /**
     * A nav controller for the compose nav host with navigation-compose's navigators, as
     * rememberNavController makes it (its nested-graph navigator is internal; this graph has none).
     */
    @JvmStatic
    fun createNavController(context: Context): NavHostController =
        NavHostController(context).apply {
            // NavHost and composable destinations look up ComposeNavigator by name. Without it,
            // that lookup would fail when the graph is built.
            navigatorProvider.addNavigator(ComposeNavigator())
            // DialogNavigator backs the graph's dialog destinations.
            navigatorProvider.addNavigator(DialogNavigator())
        }

    /** Makes a new nav controller (rememberNavController's initializer). */
    @JvmStatic
    fun navControllerFactory(context: Context): Function0<NavHostController> = { createNavController(context) }

    /** Restores a nav controller from its saved state. */
    @JvmStatic
    fun navControllerRestorer(context: Context): Function1<Bundle, NavHostController> =
        { createNavController(context).apply { restoreState(it) } }

    /** Saves a nav controller's state. */
    @JvmField
    val saveNavState: Function2<SaverScope, NavHostController, Bundle?> = { _, controller -> controller.saveState() }

    /** rememberSaveable([inputs], [saver]) { [init]() } in [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, default: Int): Any =
        composeValue(composer) {
            // The inputs become rememberSaveable's keys, so a changed input drops the saved value
            // and runs init again. The unchecked casts make the untyped saver and init fit its
            // generic signature.
            rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = { init() as Any })
        }

    /**
     * NavHost([navController], [startDestination]) of navigation-compose: the graph [builder] adds
     * the destinations. The transition arguments are not used (null: the defaults).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun navHost(
        navController: NavController,
        startDestination: String,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: String?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        sizeTransform: Any?,
        builder: Function1<*, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val build = builder as Function1<NavGraphBuilder, Any?>
        emitComposable(composer) {
            // A null modifier and a null alignment fall back to Modifier and TopStart. The cast
            // needs a NavHostController, so any other NavController throws.
            NavHost(navController as NavHostController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route) { build(this) }
        }
    }
}
