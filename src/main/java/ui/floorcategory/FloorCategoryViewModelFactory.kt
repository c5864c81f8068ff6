/*
 * Only passes the Application through to KoinViewModel; it adds nothing of its own.
 */
package ui.floorcategory

import android.app.Application
import app.base.KoinViewModel

class FloorCategoryViewModelFactory(application: Application) : KoinViewModel(application)
