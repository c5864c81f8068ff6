package app.camera

import com.prividex.brirorel.main.order.camera.CameraFragment

// Supplies, depending on type, the fragment's arguments, a navigation entry or the fragment itself.
class CameraFragmentProvider(private val fragment: CameraFragment, private val type: Int) : () -> Any {
  /**
   * Type 0 and 1 return different kinds of value; callers must know which type they built.
   */
  override fun invoke(): Any = when (type) {
    // Arguments are required here; a missing bundle fails fast instead of returning null.
    0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    1 -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(2131296908)
    else -> fragment
  }
}
