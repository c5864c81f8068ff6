/*
 * Sets the app language from a language row click.
 */
package app.ui.callbacks

import android.view.View
import com.prividex.brirorel.main.settings.language.LanguageFragment

/** The language rows: 0 = English ("en"), 1 = Norwegian ("nb"). */
class LanguageClickListener(private val fragment: LanguageFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 chooses "nb".
        fragment.setLanguage(if (kind == 0) "en" else "nb")
    }
}
