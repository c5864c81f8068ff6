package app.ui.screens

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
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
        val state = composeValue(composer) { viewModel.state.collectAsState() }.value
        content.invoke(state, onEvent, composer, changed)
    }

    /** A nav controller for the compose nav host: it knows the "composable" destinations. */
    @JvmStatic
    fun createNavController(context: Context): NavHostController =
        NavHostController(context).apply { navigatorProvider.addNavigator(ComposableNavigator()) }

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
            rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = { init() as Any })
        }

    /**
     * NavHost([navController], [startDestination]): the graph [builder] adds the destinations, and
     * the top entry's content is drawn. The transition arguments are not used (null: the defaults).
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
            NavHostContent(navController as NavHostController, startDestination, route, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, build)
        }
    }
}

@Composable
private fun NavHostContent(
    navController: NavHostController,
    startDestination: String,
    route: String?,
    modifier: Modifier,
    contentAlignment: Alignment,
    builder: (NavGraphBuilder) -> Any?,
) {
    navController.setLifecycleOwner(LocalLifecycleOwner.current)
    LocalView.current.findViewTreeViewModelStoreOwner()?.let { navController.setViewModelStore(it.viewModelStore) }
    LocalOnBackPressedDispatcherOwner.current?.let { navController.setOnBackPressedDispatcher(it.onBackPressedDispatcher) }
    navController.graph = remember(route, startDestination, builder) {
        navController.createGraph(startDestination, route) { builder(this) }
    }
    val navigator = navController.navigatorProvider.getNavigator<ComposableNavigator>(ComposableNavigator.NAME)
    val backStack by navigator.backStack.collectAsState()
    val current = backStack.lastOrNull() ?: return
    val holder = rememberSaveableStateHolder()
    AnimatedContent(current, modifier, contentAlignment = contentAlignment, label = "NavHost") { entry ->
        holder.SaveableStateProvider(entry.id) {
            (entry.destination as ComposableNavigator.Destination).content(this, entry, currentComposer, 0)
        }
    }
}
