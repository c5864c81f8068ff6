package com.prividex.brirorel.main.order.orderpreview.orderapproved

import androidx.appcompat.app.ActionBar
import com.prividex.brirorel.main.MainActivity

/** The action bar of the main screen (null when the theme has none). */
fun MainActivity.getAppDelegate(): ActionBar? = supportActionBar

/** Hides the up button, for screens where going back is disabled. */
fun ActionBar.invalidateHomeButton() = setDisplayHomeAsUpEnabled(false)
