/*
 * Builds four Koin modules: each hands a new ModuleBuilder to LambdaDispatcher with kinds 2 to 5
 * and takes the resulting module. appModule then adds four view model definitions directly with
 * Koin's viewModel DSL; each resolves its argument when the view model is requested.
 */
package di

import app.auth.LambdaDispatcher
import callbacks.LanguageViewModel
import modules.ModuleBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import privacypolicy.PrivacyPolicyViewModel
import ui.NotificationViewModel
import app.update.UpdateAppViewModel

/** The app's Koin definitions in four parts, as LambdaDispatcher kinds 2 to 5 declare them. */

/** Repositories: AnnouncementRepository. */
val coreModule: Module = ModuleBuilder().also { LambdaDispatcher(2)(it) }.module

/** Preferences (PreferencesStore) and the network monitor (TokenRepository). */
val storageModule: Module = ModuleBuilder().also { LambdaDispatcher(3)(it) }.module

/** HTTP client, Retrofit and the API routes. */
val networkModule: Module = ModuleBuilder().also { LambdaDispatcher(4)(it) }.module

/** The view models. */
val appModule: Module = ModuleBuilder().also { LambdaDispatcher(5)(it) }.module.apply {
    // View models the decompiled definitions do not list.
    viewModel { NotificationViewModel(get()) }
    viewModel { PrivacyPolicyViewModel(get()) }
    viewModel { LanguageViewModel(get()) }
    // Takes its argument from the parameters the caller passes, not from the Koin graph, so
    // requesting it without parameters fails.
    viewModel { params -> UpdateAppViewModel(params.get()) }
}
