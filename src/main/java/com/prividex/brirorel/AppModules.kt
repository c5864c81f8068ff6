package com.prividex.brirorel

import app.auth.LambdaDispatcher
import modules.ModuleBuilder
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import ui.NotificationViewModel
import callbacks.LanguageViewModel
import privacypolicy.PrivacyPolicyViewModel

/**
 * The app's one Koin module: repositories (LambdaDispatcher kind 2), preferences and network
 * monitor (3), session, HTTP client, Retrofit and API (4), and the view models (5).
 */
val appModules: Module = ModuleBuilder().also { builder ->
    LambdaDispatcher(2)(builder)
    LambdaDispatcher(3)(builder)
    LambdaDispatcher(4)(builder)
    LambdaDispatcher(5)(builder)
}.module.apply {
    // View models the decompiled definitions do not list.
    viewModel { NotificationViewModel(get()) }
    viewModel { PrivacyPolicyViewModel(get()) }
    viewModel { LanguageViewModel(get()) }
}
