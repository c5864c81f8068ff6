/*
 * After an 800 ms pause, fetches data through the fragment's view model when a user is stored;
 * otherwise it runs the layout update on the main dispatcher.
 */
package app.prelogin.navigation

import com.prividex.brirorel.prelogin.PreloginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PreloginFragment.preloginDelayedNavigation() {
    delay(800L)
    if (profileViewModel.getUser() != null) {
        getViewModel().fetchData()
    } else {
        withContext(Dispatchers.Main) {
            preloginLayoutUpdate()
        }
    }
}
