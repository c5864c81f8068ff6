/*
 * Builds the single Koin module the app starts with by including the four modules of package di.
 */
package com.prividex.brirorel

import di.appModule
import di.coreModule
import di.networkModule
import di.storageModule
import org.koin.core.module.Module

/**
 * The app's one Koin module: repositories, preferences and network monitor, session, HTTP client,
 * Retrofit and API, and the view models (the four modules of package di).
 */
val appModules: Module = Module().apply {
    // includes merges their definitions into this module, so starting Koin with appModules loads
    // all four.
    includes(coreModule, storageModule, networkModule, appModule)
}
