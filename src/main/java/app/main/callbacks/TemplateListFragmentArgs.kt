/*
 * Reads the template list screen's single navigation argument from a Bundle.
 */
package app.main.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TemplateListFragmentArgs(
    public val refresh: Boolean
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TemplateListFragmentArgs {
      // Sets the class loader before reading. A missing "refresh" key gives false rather than
      // failing.
      bundle.classLoader = TemplateListFragmentArgs::class.java.classLoader
      val __refresh : Boolean
      if (bundle.containsKey("refresh")) {
        __refresh = bundle.getBoolean("refresh")
      } else {
        __refresh = false
      }
      return TemplateListFragmentArgs(__refresh)
    }
  }
}
