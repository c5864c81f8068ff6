/*
 * Maps a view parent to its own parent, one level up the hierarchy.
 */
package app.view

import android.view.ViewParent

internal object ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
}
