/*
 * Static helpers with no shared state, called from data-binding layouts, navigation and Compose
 * code. The binding adapters set visibility, selected state, input errors and Glide image loads on
 * views. The navigation helpers turn an order and an integration into the matching navigation
 * action. The rest cover Koin view models in a fragment's own store, drawing, size conversion,
 * HTTP methods and okio sinks.
 */
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.databinding.OpenCarWebIntegrationAction
import app.databinding.OpenIntegrationRequestAction
import app.databinding.OpenSyderexSelectAction
import app.databinding.OpenVehicleInformationAction
import com.google.android.material.textfield.TextInputLayout
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.enums.Integration
import kotlin.reflect.KClass
import okio.BufferedSink
import okio.Sink
import okio.buffer
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier

/**
 * App helpers merged into one class whose name was lost (not part of Glide): each member does what
 * its callers use it for.
 */
object e_2 {

    /** Binding adapter: shows the view when [visible] is true, hides it (GONE) otherwise. */
    @JvmStatic
    fun L(view: View, visible: Boolean?) {
        // Only true shows the view. False and null both give GONE, so the view's space collapses
        // instead of staying reserved as with INVISIBLE.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** Binding adapter: marks the label as selected (switched on) when [enabled]. */
    @JvmStatic
    fun U(view: TextView, enabled: Boolean) {
        // The selected state lets a selector drawable or colour state list restyle the label;
        // nothing else about the view changes.
        view.isSelected = enabled
    }

    /** Binding adapter: shows the error string [errorRes] on the input layout, or clears it. */
    @JvmStatic
    fun S(layout: TextInputLayout, errorRes: Int?) {
        // Null and 0 both clear the error, since 0 is never a valid resource id. Any other value
        // must name a string resource, or getString throws.
        layout.error = if (errorRes == null || errorRes == 0) null else layout.context.getString(errorRes)
    }

    /** Opens the integration choice (or request) screen for the order. */
    @JvmStatic
    fun Q(navController: NavController, order: Order?, orderId: Int) {
        // Navigates to the integration request action with the order, null included.
        navController.navigate(OpenIntegrationRequestAction(order))
    }

    /** Opens the screen that sends the order to [integration]. */
    @JvmStatic
    fun O(navController: NavController, order: Order, integration: Integration) {
        // One destination takes only the order id and one takes the whole order. The last two
        // share a vehicle-information screen, which is also told which integration it serves.
        when (integration) {
            Integration.SYDEREX -> navController.navigate(OpenSyderexSelectAction(order.id))
            Integration.CARWEB -> navController.navigate(OpenCarWebIntegrationAction(order))
            Integration.WAYKE, Integration.DRIVE ->
                navController.navigate(OpenVehicleInformationAction(integration, order))
        }
    }

    /** Koin view model of [clazz] for the fragment (fragment's own store). */
    @JvmStatic
    fun <T : ViewModel> G(fragment: Fragment, qualifier: Qualifier?, clazz: KClass<T>): T =
        resolveViewModel(
            clazz,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
        )

    /** Redraws the node. */
    @JvmStatic
    fun H(node: DrawModifierNode) = node.invalidateDraw()

    /** The integer size as a float size. */
    @JvmStatic
    fun a0(size: IntSize): Size = size.toSize()

    /** Whether an HTTP method may carry a request body. */
    @JvmStatic
    fun P(method: String): Boolean = method != "GET" && method != "HEAD"

    /** A buffered sink writing to [sink]. */
    @JvmStatic
    fun s(sink: Sink): BufferedSink = sink.buffer()

    /**
     * Binding adapter: loads the image at [url] into [view], showing [placeholder] while it loads
     * and [error] when it cannot be loaded.
     */
    @JvmStatic
    fun N(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        // Glide ties the request to the view's lifecycle and cancels an earlier load into the same
        // view, so recycled list cells do not show stale images. With a null url and no fallback
        // set, the error drawable is shown.
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }

    /** The integration flow's "PreRequest" screen (app.screens.IntegrationScreens.PreRequestScreen). */
    @JvmStatic
    fun g(onBack: () -> Unit, onRequest: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.screens.IntegrationScreens.PreRequestScreen(onBack, onRequest, composer, changed)

    /** Binding adapter as above for a model that is either a url or a drawable resource id. */
    @JvmStatic
    fun N(view: ImageView, model: Any?, placeholder: Drawable?, error: Drawable?) {
        // This overload takes Any?, so Kotlin picks it when the model is not known to be a String.
        // Loading and the drawables shown work as in the url version.
        Glide.with(view).load(model).placeholder(placeholder).error(error).into(view)
    }

    /** The email verification screen ([app.auth.VerificationScreen]), called with its composer. */
    @JvmStatic
    fun n(state: app.auth.State, onIntent: (app.auth.VerifyCodeIntent) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The verification screen is emitted into the composition that the caller's composer
        // belongs to, and it receives the state and the intent callback as they are.
        app.gallery.emitComposable(composer) { app.auth.VerificationScreen(state, onIntent) }
    }
}
