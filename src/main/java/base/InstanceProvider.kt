/*
 * Each call supplies the owner for screen objects that are fetched lazily: either the back stack
 * entry of the fragment's navigation graph or the given owner as it is.
 */
package base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Lazy initializers of screens: [kind] 25 gives the back stack entry of the fragment's navigation
 * graph (the owner that graph-scoped view models live in); other kinds give [owner] itself.
 */
class InstanceProvider(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        25 -> {
            // Kind 25 requires owner to be a Fragment hosted under a NavController.
            val navController = NavHostFragment.findNavController(owner as Fragment)
            navController.getBackStackEntry(navController.graph.id)
        }
        else -> owner
    }
}
