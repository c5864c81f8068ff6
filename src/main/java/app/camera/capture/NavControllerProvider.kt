package app.camera.capture

import app.ui.nav.NavControllerFinder
import com.prividex.brirorel.R
import com.prividex.brirorel.main.order.TemplateSelectFragment

class NavControllerProvider(
    val fragment: TemplateSelectFragment,
    val kind: Int
) : Function0<Any?> {
    /**
     * Kind 0 gives the back stack entry of the order graph; any other kind gives the
     * fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> NavControllerFinder.findNavController(fragment).getBackStackEntry(R.id.order_nav_graph)
        else -> fragment
    }
}
