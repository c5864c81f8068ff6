/*
 * Provides LambdaDispatcher, one function object whose constructor kind picks which of twelve
 * behaviours invoke runs on its single untyped argument. Kinds 2 to 5 take a ModuleBuilder and
 * register bean definitions. Each definition pairs a class with an AppModuleDefinitions or
 * ViewModelDefinitions factory chosen by its own index, a DefinitionKind and BeanOptions(false,
 * false). The other kinds draw a divider, format a published detail, test a file name, count
 * selected images, read a reason id, step a rejection state back one page, or only cast their
 * argument. The argument must have the type the chosen kind casts to, or invoke throws a
 * ClassCastException.
 */
package app.auth

import app.viewmodel.auth.CompanyViewModel
import app.viewmodel.auth.LoginViewModel
import app.viewmodel.auth.RegisterViewModel
import app.viewmodel.auth.ResetPasswordViewModel
import app.viewmodel.auth.UpdatePasswordViewModel
import app.viewmodel.auth.UserViewModel
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import announcements.AnnouncementRepository
import approval.LocalCache
import camera.CameraSettingsViewModel
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.api.model.OrderDetail
import com.prividex.brirorel.api.model.RejectReason
import definitions.BeanDefinition
import definitions.BeanOptions
import definitions.DefinitionKind
import app.device.PreferencesStore
import app.device.TokenRepository
import app.recommendation.AppModuleDefinitions
import dsl.markAsViewModel
import app.request.ApiError
import factories.ViewModelDefinitions
import features.TemplateFeatureViewModel
import app.integration.IntegrationFlowViewModel
import modules.ModuleBuilder
import app.ui.callbacks.HttpClientProvider
import app.order.OrderViewModel
import app.rejection.RejectImage
import app.rejection.RejectionViewModel
import app.rejection2.RejectionViewModel as RejectionFlowViewModel
import app.rejection2.RejectionState
import retrofit2.Retrofit
import details.ReviewRepository
import app.ui.vm.GuideViewModel
import app.ui.vm.OrdersViewModel
import app.ui.vm.ProfileViewModel
import app.ui.vm.SettingsViewModel
import app.ui.vm.StoreOrderViewModel
import app.ui.vm.TemplateViewModel
import session.SessionStore
import okhttp3.OkHttpClient
import app.storage.StorageViewModel
import templates.TemplatesViewModel
import theme.BrushColors
import app.main.callbacks.UpdateCheckViewModel

/**
 * kind is fixed at construction, so one instance runs the same branch on every call; any value
 * outside 0 to 10 takes the final RejectionState branch.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * The result is returned as Any?: Unit for registrations and cast-only kinds, a Boolean for
     * kind 7, an Int for kind 9, the reason id for kind 10 and a new RejectionState for the rest.
     * Kind 0 strokes 2.dp converted to pixels with StrokeCap.Butt, so the line ends exactly at x 0
     * and at the canvas width. Because it is centred on y equal to size.height, half the stroke
     * width lies below the bottom bound.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Draws a line along the bottom edge.
        0 -> { val o = p1 as DrawScope; with(o) { val h=BrushColors.dividerColor; val f=2.dp.toPx(); drawLine(h, Offset(0f, size.height), Offset(size.width, size.height), f, StrokeCap.Butt, null, 1f, null, BlendMode.SrcOver) } }
        // Delegates entirely to OrderDetail.Details.formatPublished and returns its value
        // unchanged.
        1 -> { OrderDetail.Details.formatPublished(p1 as OrderDetail.Details.Published) }
        2 -> { val o0 = p1 as ModuleBuilder
            // AnnouncementRepository is registered as a Factory definition, unlike the Single
            // entries in kinds 3 and 4.
            run { val f=AppModuleDefinitions(4); val k=DefinitionKind.Factory; val d=BeanDefinition(AnnouncementRepository::class); d.definition=f; d.kind=k; o0.add(d, BeanOptions(false,false)) }
            // The explicit Unit makes the branch result Unit rather than whatever the last run
            // block returned.
            Unit
        }
        3 -> { val o = p1 as ModuleBuilder
            // PreferencesStore is a Single built by index 5. TokenRepository, on the next row, is
            // a Factory built by index 6; kind is the only other difference between the two rows.
            run { val f1=AppModuleDefinitions(5); val k1=DefinitionKind.Single; val d2=BeanDefinition(PreferencesStore::class); d2.definition=f1; d2.kind=k1; o.add(d2, BeanOptions(false,false)) }
            run { val f2=AppModuleDefinitions(6); val k2=DefinitionKind.Factory; val d3=BeanDefinition(TokenRepository::class); d3.definition=f2; d3.kind=k2; o.add(d3, BeanOptions(false,false)) }
            Unit
        }
        4 -> { val o = p1 as ModuleBuilder
            // All three networking entries are Single definitions from indices 7, 8 and 9, added
            // in the order OkHttpClient, Retrofit, ApiRoutes.
            run { val f3=AppModuleDefinitions(7); val k3=DefinitionKind.Single; val d4=BeanDefinition(OkHttpClient::class); d4.definition=f3; d4.kind=k3; o.add(d4, BeanOptions(false,false)) }
            run { val f4=AppModuleDefinitions(8); val k4=DefinitionKind.Single; val d5=BeanDefinition(Retrofit::class); d5.definition=f4; d5.kind=k4; o.add(d5, BeanOptions(false,false)) }
            run { val f5=AppModuleDefinitions(9); val k5=DefinitionKind.Single; val d6=BeanDefinition(ApiRoutes::class); d6.definition=f5; d6.kind=k5; o.add(d6, BeanOptions(false,false)) }
            Unit
        }
        // Every entry is a factory definition flagged as a view model.
        5 -> { val og = p1 as ModuleBuilder; val k=DefinitionKind.Factory
            // One shared kind k serves every row. Each row creates its own BeanDefinition, adds it
            // to the builder and only then passes that same object to markAsViewModel.
            run { val f=AppModuleDefinitions(20); val d=BeanDefinition(UserViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(12); val d=BeanDefinition(LoginViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(19); val d=BeanDefinition(RegisterViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(21); val d=BeanDefinition(ResetPasswordViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(22); val d=BeanDefinition(UpdatePasswordViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(23); val d=BeanDefinition(GuideViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(24); val d=BeanDefinition(OrdersViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(25); val d=BeanDefinition(TemplateViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(26); val d=BeanDefinition(ProfileViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(27); val d=BeanDefinition(StoreOrderViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(28); val d=BeanDefinition(SessionStore::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(29); val d=BeanDefinition(SettingsViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            // The next six rows use ViewModelDefinitions indices 0 to 5 instead of
            // AppModuleDefinitions; the index passed in is all that tells these factory objects
            // apart here.
            run { val f=ViewModelDefinitions(0); val d=BeanDefinition(HttpClientProvider::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=ViewModelDefinitions(1); val d=BeanDefinition(OrderViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=ViewModelDefinitions(2); val d=BeanDefinition(LocalCache::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=ViewModelDefinitions(3); val d=BeanDefinition(RejectionViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=ViewModelDefinitions(4); val d=BeanDefinition(TemplatesViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=ViewModelDefinitions(5); val d=BeanDefinition(TemplateFeatureViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            // Each AppModuleDefinitions index from 10 to 29 appears exactly once in this branch,
            // but out of numeric order (20 for UserViewModel, 12 for LoginViewModel, 10 here).
            // Find an entry by its class rather than by its position.
            run { val f=AppModuleDefinitions(10); val d=BeanDefinition(CameraSettingsViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(11); val d=BeanDefinition(StorageViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(13); val d=BeanDefinition(ReviewRepository::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(14); val d=BeanDefinition(CompanyViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(15); val d=BeanDefinition(RejectionFlowViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            // AuthIntentHandler needs no import because it is referenced from within the app.auth
            // package, as ResendVerificationLambda also does.
            run { val f=AppModuleDefinitions(16); val d=BeanDefinition(AuthIntentHandler::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(17); val d=BeanDefinition(UpdateCheckViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            run { val f=AppModuleDefinitions(18); val d=BeanDefinition(IntegrationFlowViewModel::class); d.definition=f; d.kind=k; og.add(d, BeanOptions(false,false)); markAsViewModel(d) }
            Unit
        }
        // Only casts the ApiError and returns Unit; an argument of another type throws here, and
        // an ApiError is otherwise ignored.
        6 -> { p1 as ApiError; Unit }
        // Checks the file's name rather than its path, so the directory never matters. Only a name
        // beginning with the fixed temporary-image prefix gives true, and a name equal to the bare
        // prefix also matches.
        7 -> { (p1 as java.io.File).name.startsWith("brirorel_temp_image_") }
        // Like kind 6, this only casts the callback and returns Unit.
        8 -> { p1 as OnBackPressedCallback; Unit }
        // Number of selected images; 0 for a missing list.
        9 -> { val l=p1 as List<RejectImage>?; l?.count { it.isSelected } ?: 0 }
        // Returns the reason's id as it is. Any kind above 10 then takes the else branch, which
        // copies the RejectionState with pageIndex one lower, for example 3 to 2, and keeps every
        // other field.
        10 -> { val o=p1 as RejectReason; o.id }
        else -> { val s=p1 as RejectionState; s.copy(pageIndex=s.pageIndex-1) }
    }
}
