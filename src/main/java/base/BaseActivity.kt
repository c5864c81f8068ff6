/*
 * Base activity that owns the data binding, the order of the setup hooks, a loader dialog and the
 * way back to the main screen. The hooks run once per onCreate in the order initialize,
 * setupNavigation, setupActivity, setupViews, initViews, so later hooks can rely on earlier ones.
 * The activity is its own CoroutineScope on lifecycleScope's context, so the coroutines it
 * launches are cancelled when it is destroyed.
 */
package base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.device.PreferencesStore
import app.gallery.AppDelegate
import app.session.SessionStore
import com.prividex.brirorel.main.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Base of the data-bound activities: sets the layout of [getLayoutId] (or [layoutId]) as content
 * into [binding], then runs the setup hooks. Activities name the layout either as a function or as
 * a property, so both are declared, each defaulting to the other; the JVM names keep them apart.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Null until onCreate has set the content, so binding throws before then.
     */
    private var _binding: ViewDataBinding? = null

    val binding: ViewDataBinding
        /**
         * The JVM name keeps this getter from clashing with getBinding() below.
         */
        @JvmName("requireBinding")
        get() = _binding ?: throw IllegalStateException("Binding is only valid after onCreate")

    fun getBinding(): ViewDataBinding = binding

    /**
     * A subclass must override one of layoutId, getLayoutId or getLayoutResId. The three defaults
     * call each other in a loop, so with none overridden onCreate recurses until
     * StackOverflowError.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("layoutIdProperty")
    open val layoutId: Int
        get() = getLayoutId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("layoutIdFunction")
    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId

    /** The stored user and settings. */
    val userRepository: PreferencesStore by inject()

    /**
     * Kept as a Lazy so that hidePrompt and onDestroy can check isInitialized and do not create a
     * dialog just to dismiss it.
     */
    private val loaderLazy = lazy { AppDelegate.createTransparentDialog(this) }

    private val loader: Dialog by loaderLazy

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created: ViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // while the activity is active.
        created.lifecycleOwner = this
        // Stored before the hooks run, because any of them may read binding.
        _binding = created
        initialize(savedInstanceState)
        setupNavigation(savedInstanceState)
        setupActivity(savedInstanceState)
        setupViews(savedInstanceState)
        initViews(savedInstanceState)
    }

    open fun initialize(savedInstanceState: Bundle?) {}

    open fun setupNavigation(savedInstanceState: Bundle?) {}

    open fun setupActivity(savedInstanceState: Bundle?) {}

    open fun setupViews(savedInstanceState: Bundle?) {}

    open fun initViews(savedInstanceState: Bundle?) {}

    /** The session (sign-in state) of the app. */
    fun sessionManager(): SessionStore = get()

    /** registerForActivityResult. */
    fun <I, O> q(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    /** onSupportNavigateUp, as the activities override it. */
    open fun w(): Boolean = super.onSupportNavigateUp()

    /**
     * Up navigation goes through w, so subclasses override w, which by default falls back to the
     * platform behaviour.
     */
    override fun onSupportNavigateUp(): Boolean = w()

    /** Opens the main screen in a new task and closes this one. */
    fun navigateToMenu() {
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so MainActivity
        // becomes the only screen and back cannot return here.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /** Shows the loading dialog. */
    fun promptLoader() {
        // The first call creates the dialog, and the isShowing check keeps repeated calls from
        // showing it twice.
        if (!loader.isShowing) loader.show()
    }

    /** Hides the loading dialog. */
    fun hidePrompt() {
        if (loaderLazy.isInitialized() && loader.isShowing) loader.dismiss()
    }

    /** Hides the loading dialog, then runs [handler]. */
    fun updateAuthView(handler: () -> Unit) {
        hidePrompt()
        handler()
    }

    override fun onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving this activity.
        if (loaderLazy.isInitialized() && loader.isShowing) loader.dismiss()
        super.onDestroy()
    }

    /** The stored settings (same store as [userRepository]). */
    val prefs: PreferencesStore
        get() = userRepository

    /** View models taking the Application are built with it ([app.base.AppViewModelFactory]). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.base.AppViewModelFactory(super.defaultViewModelProviderFactory)
}
