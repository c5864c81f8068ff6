package app.order

import app.base.KoinViewModel
import com.prividex.brirorel.api.ApiRoutes

/** The API routes of the view model, as the order callers name them. */
fun KoinViewModel.getApiRoutes(): ApiRoutes = apiRoutes
