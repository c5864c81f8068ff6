/*
 * Implements many Koin definitions and small helpers as one two-argument function, with the
 * constructor value choosing the branch. In the definitions, p1 is the resolving Scope and p2 the
 * ParametersHolder. Dependencies are fetched with unqualified get calls, so each needed type must
 * be declared in the module. The network chain runs from the OkHttpClient branch through the
 * Retrofit branch to ApiRoutes, which the repositories and view models consume. Branches 0 to 3
 * are not definitions: they are a list key selector, a pass-through and two coroutine-context
 * folds.
 */
package app.recommendation

import android.app.Application
import android.content.Context
import app.announcement.AnnouncementRepository
import app.auth.AuthIntentHandler
import app.camera.CameraSettingsViewModel
import app.device.EnumDeserializer
import app.device.NetworkFlowProducer
import app.device.PreferencesStore
import app.device.TokenRepository
import app.integration.IntegrationFlowViewModel
import app.main.callbacks.UpdateCheckViewModel
import connection.ConnectionType
import app.network.AppHostnameVerifier
import app.network.AppTrustManager
import app.network.AuthTokenInterceptor
import app.rejection2.RejectionViewModel
import details.ReviewRepository
import app.session.SessionStore
import app.storage.StorageViewModel
import app.ui.vm.GuideViewModel
import app.ui.vm.OrdersViewModel
import app.ui.vm.ProfileViewModel
import app.ui.vm.SettingsViewModel
import app.ui.vm.StoreOrderViewModel
import app.ui.vm.TemplateViewModel
import app.viewmodel.auth.CompanyViewModel
import app.viewmodel.auth.LoginViewModel
import app.viewmodel.auth.RegisterViewModel
import app.viewmodel.auth.ResetPasswordViewModel
import app.viewmodel.auth.UpdatePasswordViewModel
import app.viewmodel.auth.UserViewModel
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.Recommendation
import com.google.gson.GsonBuilder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Any variant outside 0 to 28 falls to the else branch and builds a SettingsViewModel.
 */
class AppModuleDefinitions(private val variant:Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
      0 -> {
          // Key of a recommendation list item
          (p2 as Recommendation).name
      }
      1 -> {
          p2
      }
      // Folds context elements into a comma-separated string starting from "": elements A then B
      // give "A" and then "A, B".
      2 -> {
          (p1 as String).let { acc -> if (acc.isEmpty()) (p2 as CoroutineContext.Element).toString() else "$acc, $p2" }
      }
      // Accumulates elements with plus, so an element whose key is already present replaces the
      // earlier one.
      3 -> {
          (p1 as CoroutineContext) + (p2 as CoroutineContext.Element)
      }
      4 -> {
          // Each resolution builds a new cold callbackFlow. distinctUntilChanged passes on only
          // values that differ from the previous one, so repeated identical network states reach
          // the repository once.
          AnnouncementRepository((p1 as Scope).get<ApiRoutes>(null), p1.get<PreferencesStore>(null), callbackFlow { with(NetworkFlowProducer(p1.get<TokenRepository>(null))) { produceNetworkState() } }.distinctUntilChanged())
      }
      5 -> {
          PreferencesStore((p1 as Scope).androidContext())
      }
      6 -> {
          TokenRepository((p1 as Scope).get<Application>(null))
      }
      7 -> {
          val builder = OkHttpClient.Builder()
          val unit = TimeUnit.SECONDS
          // Connect and read timeouts are 60 seconds each, and the write and call timeouts keep
          // OkHttp's defaults.
          builder.connectTimeout(60, unit)
          builder.readTimeout(60, unit)
          // Application interceptors run in the order they were added, so Chucker wraps
          // AuthTokenInterceptor and records each request before that interceptor handles it.
          builder.addInterceptor(ChuckerInterceptor((p1 as Scope).get<Context>(null)))
          builder.addInterceptor(AuthTokenInterceptor(p1.get<PreferencesStore>(null)))
          // Any failure while building the SSL context is rethrown unchecked, so resolving the
          // client fails instead of falling back to the default socket factory.
          try {
              val managers = arrayOf<TrustManager>(AppTrustManager())
              val instance = SSLContext.getInstance("SSL")
              instance.init(null, managers, SecureRandom())
              val socketFactory = instance.socketFactory!!
              builder.sslSocketFactory(socketFactory, managers[0] as X509TrustManager)
              builder.hostnameVerifier(AppHostnameVerifier())
          } catch (e: Exception) {
              throw RuntimeException(e)
          }
          builder.build()
      }
      8 -> {
          val gson = GsonBuilder().registerTypeAdapter(ConnectionType::class.java, EnumDeserializer()).create()
          // The brirorel.api system property can override the base URL. Retrofit rejects a base
          // URL without a trailing slash, so an override must end with one.
          Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(System.getProperty("brirorel.api", "https://backend.example/api/v4/")).client((p1 as Scope).get<OkHttpClient>(null)).build()
      }
      // ApiRoutes depends on the Retrofit definition, which in turn needs the OkHttpClient, so all
      // three must be declared together.
      9 -> {
          (p1 as Scope).get<Retrofit>(null).create(ApiRoutes::class.java)
      }
      10 -> {
          CameraSettingsViewModel((p1 as Scope).get<Application>(null))
      }
      11 -> {
          StorageViewModel((p1 as Scope).get<Application>(null))
      }
      12 -> {
          LoginViewModel((p1 as Scope).get<Application>(null))
      }
      13 -> {
          ReviewRepository((p1 as Scope).get<Application>(null))
      }
      14 -> {
          CompanyViewModel((p1 as Scope).get<Application>(null))
      }
      15 -> {
          // Parameters are positional: the caller must pass an Int first and a List<Image> second,
          // or the casts throw. The list cast does not check the element type.
          RejectionViewModel((p2 as DefinitionParameters).values[0] as Int, p2.values[1] as List<Image>, (p1 as Scope).get<ApiRoutes>(null))
      }
      16 -> {
          AuthIntentHandler((p2 as DefinitionParameters).values[0] as String, p2.values[1] as String, (p1 as Scope).get<ApiRoutes>(null), p1.get<PreferencesStore>(null))
      }
      17 -> {
          // The NetworkFlowProducer is constructed here rather than resolved, so each view model
          // gets its own instance.
          UpdateCheckViewModel((p1 as Scope).get<ApiRoutes>(null), NetworkFlowProducer(p1.get<TokenRepository>(null)))
      }
      18 -> {
          IntegrationFlowViewModel((p1 as Scope).get<ApiRoutes>(null), p1.get<PreferencesStore>(null))
      }
      19 -> {
          RegisterViewModel((p1 as Scope).get<Application>(null))
      }
      20 -> {
          UserViewModel((p1 as Scope).get<Application>(null))
      }
      21 -> {
          ResetPasswordViewModel((p1 as Scope).get<Application>(null))
      }
      22 -> {
          UpdatePasswordViewModel((p1 as Scope).get<Application>(null))
      }
      23 -> {
          GuideViewModel((p1 as Scope).get<Application>(null), p1.get<AnnouncementRepository>(null))
      }
      24 -> {
          OrdersViewModel((p1 as Scope).get<Application>(null))
      }
      25 -> {
          TemplateViewModel((p1 as Scope).get<Application>(null))
      }
      26 -> {
          ProfileViewModel((p1 as Scope).get<Application>(null))
      }
      27 -> {
          StoreOrderViewModel((p1 as Scope).get<Application>(null))
      }
      28 -> {
          SessionStore((p1 as Scope).get<Application>(null))
      }
      else -> {
          SettingsViewModel((p1 as Scope).get<Application>(null))
      }
  }
}
