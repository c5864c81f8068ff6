/*
 * Gives every data-bound screen one lifecycle. onCreate registers the back handler, onCreateView
 * inflates and binds, onViewCreated runs the setup hooks in a fixed order and then the observer
 * hooks, and onDestroyView dismisses the loading dialog. The view model's loadingState drives the
 * loading dialog and its eventState drives error dialogs. Coroutines, navigation and view model
 * creation also go through this class, so subclasses override hooks rather than lifecycle methods.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.brirorel.viewmodel.ValueObserver
import app.databinding2.ToolbarBinding
import app.gallery.AppDelegate
import com.prividex.brirorel.R
import dialog.ConfirmDialog
import response.ResponseError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import toolbar.ToolbarType

/**
 * Base of the data-bound screens: inflates the layout of [getLayoutId] (or [layoutId]) into
 * [binding], binds the view model (binding variable 20, "viewModel"), then runs the setup hooks
 * and the observers. Loading shows a transparent dialog; errors show a dialog.
 *
 * Screens name the layout and the view model either as functions or as properties, so both are
 * declared here, each defaulting to the other; the JVM names keep the pairs apart.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), CoroutineScope {

    /**
     * Set in onCreateView and never cleared, so binding throws only before the first view is
     * created.
     */
    private var _binding: B? = null

    val binding: B
        @JvmName("requireBinding")
        get() = _binding ?: throw IllegalStateException("Binding is only valid after onCreateView")

    fun getBinding(): B = binding

    /**
     * A screen must override one of layoutId, getLayoutId or getLayoutResId: by default each calls
     * the next in a ring, so with none overridden the call recurses until the stack overflows.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("layoutIdProperty")
    open val layoutId: Int
        get() = getLayoutId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("layoutIdFunction")
    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId

    /**
     * Likewise, one of viewModel and getViewModel must be overridden, because each defaults to the
     * other.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("viewModelProperty")
    open val viewModel: Any
        get() = getViewModel()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("viewModelFunction")
    open fun getViewModel(): KoinViewModel = viewModel as KoinViewModel

    /** Whether the loading state shows [loadingDialog]. */
    open val showLoading: Boolean = true

    /**
     * Created on first use only, so a screen that never loads never builds a dialog; onDestroyView
     * and setLoadingStatus check isInitialized to keep it that way.
     */
    private val loadingDialogLazy = lazy { AppDelegate.createTransparentDialog(requireContext()) }

    val loadingDialog: Dialog by loadingDialogLazy

    /**
     * Looked up from the nearest NavHostFragment on every access, so it works only while the
     * fragment sits in one; otherwise the lookup throws IllegalStateException.
     */
    val navController: NavController
        @JvmName("requireNavController")
        get() = NavHostFragment.findNavController(this)

    fun getNavController(): NavController = navController

    /** While the view exists, work started with launch{} ends with the view (it may touch [binding]). */
    override val coroutineContext: CoroutineContext
        get() = (if (view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope).coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        _binding = created
        // With the view lifecycle owner, LiveData bound in the layout updates the views and stops
        // with the view rather than with the fragment.
        created.lifecycleOwner = viewLifecycleOwner
        // Skipped when the screen names no ViewModel, which leaves the layout variable unset.
        bindableViewModel()?.let { created.setVariable(20, it) }
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup hooks run before the observers, so the views they configure already exist when
        // the first observed values arrive.
        setupToolbar(savedInstanceState)
        initialize(savedInstanceState)
        setupViews(savedInstanceState)
        setupView(savedInstanceState)
        setupList(savedInstanceState)
        onInitView()
        initOrientationListener(savedInstanceState)
        observeViewModel()
        observeViewModels()
        observeState()
        observeData()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog's window from outliving the view; isInitialized avoids
        // creating the dialog just to close it.
        if (loadingDialogLazy.isInitialized() && loadingDialog.isShowing) loadingDialog.dismiss()
        // The binding stays: delayed work on the list (DelayedScrollAction) may still reach it.
        super.onDestroyView()
    }

    /**
     * If getViewModel returns something that is not a KoinViewModel, this gives null and the
     * screen gets no loading or error observers.
     */
    private fun viewModelOrNull(): KoinViewModel? = try {
        getViewModel()
    } catch (e: ClassCastException) {
        null
    }

    /** The view model the binding gets: [getViewModel], else any ViewModel the screen names as [viewModel]. */
    private fun bindableViewModel(): androidx.lifecycle.ViewModel? = viewModelOrNull() ?: try {
        viewModel as? androidx.lifecycle.ViewModel
    } catch (e: ClassCastException) {
        null
    }

    open fun setupToolbar(savedInstance: Bundle?) {}

    open fun initialize(savedInstanceState: Bundle?) {}

    open fun setupViews(savedInstanceState: Bundle?) {}

    open fun setupView(savedInstanceState: Bundle?) {}

    open fun setupList(savedInstanceState: Bundle?) {}

    open fun onInitView() {}

    open fun initOrientationListener(state: Bundle?) {}

    /** Shows the loading dialog while the view model loads and a dialog for each error event. */
    open fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // added again on the next onViewCreated without piling up.
        val vm = viewModelOrNull() ?: return
        vm.loadingState.observe(viewLifecycleOwner, ValueObserver(this, 4))
        vm.eventState.observe(viewLifecycleOwner, Observer<EventItem> { showError(it) })
    }

    /**
     * Shows an error in a dialog: a ResponseError (an API answer) with its own title, any other
     * error with the generic title when it has a message.
     */
    open fun showError(error: Exception) {
        val context = context ?: return
        if (error is ResponseError) {
            ConfirmDialog(context, error.title, error.message, getString(android.R.string.ok))
        } else {
            // An exception that is not a ResponseError and has a null message shows no dialog at
            // all.
            error.message?.let { message ->
                ConfirmDialog(context, getString(R.string.general_error_title), message, getString(android.R.string.ok))
            }
        }
    }

    /** Shows a message in a dialog; OK runs [onDismiss]. */
    fun showError(message: String?, onDismiss: () -> Unit) {
        val context = context ?: return
        ConfirmDialog(context, getString(R.string.general_error_title), message, getString(android.R.string.ok), onDismiss, null)
    }

    open fun observeViewModels() {}

    open fun observeState() {}

    open fun observeData() {}

    /**
     * Shows the title (a string resource) in the toolbar, sized by [type], and makes it the action
     * bar; Up navigates up.
     */
    fun setupToolbar(toolbar: ToolbarBinding, titleRes: Int, type: ToolbarType = ToolbarType.MEDIUM) {
        setupToolbar(toolbar, getString(titleRes), type)
    }

    fun setupToolbar(toolbar: ToolbarBinding, title: String, type: ToolbarType = ToolbarType.MEDIUM) {
        // The toolbar is the activity's action bar, so the menus the screen adds (MenuProvider) show in it.
        (activity as? androidx.appcompat.app.AppCompatActivity)?.run {
            // Needs an AppCompatActivity; in any other activity the action bar step is skipped,
            // but the title, text size and Up still apply.
            setSupportActionBar(toolbar.toolbar)
            // The built-in title is hidden because the binding's own title view shows the text.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        toolbar.title.text = title
        toolbar.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, type.titleSizeSp)
        toolbar.toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }

    fun initToolbar(toolbar: ToolbarBinding, titleRes: Int, type: ToolbarType) {
        setupToolbar(toolbar, titleRes, type)
    }

    fun toast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard() {
        // Uses the activity's focused view first and falls back to the fragment's root; with
        // neither, there is nothing to hide.
        val view = activity?.currentFocus ?: view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The activity, as the app's base activity. */
    val baseActivity: base.BaseActivity
        get() = requireActivity() as base.BaseActivity

    /** Shows an error event of the view model (see [showError]). */
    fun onError(error: Exception) {
        showError(error)
    }

    /** Same as [setupToolbar]: the title in the toolbar, sized by [type]; Up navigates up. */
    fun setToolbar(toolbar: ToolbarBinding, titleRes: Int, type: ToolbarType = ToolbarType.MEDIUM) {
        setupToolbar(toolbar, titleRes, type)
    }

    fun setToolbar(toolbar: ToolbarBinding, title: String, type: ToolbarType = ToolbarType.MEDIUM) {
        setupToolbar(toolbar, title, type)
    }

    /**
     * Handles back only by navigating up; when there is nothing to navigate up to, it steps aside
     * for the next handler.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!navController.navigateUp()) {
                // The callback is disabled first so the dispatcher skips it; otherwise
                // onBackPressed would call it again and loop. Afterwards it goes back to
                // handleBackPress rather than simply true, so a screen that turned handling off
                // stays off.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = handleBackPress
            }
        }
    }

    /**
     * Whether this base class handles back (navigating up); a screen with its own back handling
     * turns it off.
     */
    var handleBackPress: Boolean = true
        set(value) {
            field = value
            // Keeps the callback in step with the flag; a disabled callback lets back reach the
            // activity's other handlers.
            backPressCallback.isEnabled = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /** The loading status that the template steps set: 1 loading (the loading dialog shows), 2 an error shown. */
    fun setLoadingStatus(status: Int) {
        // Any status other than 1, or 1 with showLoading off, dismisses. For example, status 2
        // before anything has loaded leaves the dialog uncreated, while status 1 followed by 2
        // shows the dialog and then dismisses it.
        if (status == 1 && showLoading) loadingDialog.show() else if (loadingDialogLazy.isInitialized()) loadingDialog.dismiss()
    }

    /** View models taking the Application are built with it ([AppViewModelFactory]). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = AppViewModelFactory(super.defaultViewModelProviderFactory)
}
