package app.base

import androidx.databinding.ViewDataBinding
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.api.model.User
import app.device.PreferencesStore
import org.koin.android.ext.android.inject

abstract class BaseBindingFragment<LAYOUT_BINDING : ViewDataBinding> :
    BaseFragment<LAYOUT_BINDING>() {

    private val briroRelApplication: Lazy<BriroRelApplication> = lazy {
        // The appTag read does nothing with its value; the cast fails if the application is not
        // BriroRelApplication.
        BriroRelApplication.appTag
        requireContext().applicationContext as BriroRelApplication
    }

    override val viewModel: Lazy<PreferencesStore> = inject()

    val user: Lazy<User> =
        lazy { viewModel.value.getUser() ?: throw RuntimeException("No user") }
}
