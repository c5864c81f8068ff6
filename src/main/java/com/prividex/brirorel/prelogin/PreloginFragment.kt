package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding2.PreloginBinding
import app.viewmodel.auth.PreloginViewModel
import app.viewmodel.auth.UserViewModel
import com.prividex.brirorel.R
import kotlinx.coroutines.launch

class PreloginFragment : BaseFragment<PreloginBinding>() {

    private val preloginViewModel by lazy { ViewModelProvider(this)[PreloginViewModel::class.java] }
    /**
     * Both view models are scoped to this fragment; only profileViewModel is returned by
     * getViewModel, so preloginViewModel is created but never read here.
     */
    private val profileViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    override fun getLayoutId() = R.layout.prelogin

    override fun observeViewModel() {
        super.observeViewModel()

        getViewModel().userState.observe(viewLifecycleOwner) { (data) ->
            profileViewModel.userAvatarData.load(data)
            profileViewModel.userSubscriptionData.load(data)
        }

        getViewModel().userError.observe(viewLifecycleOwner) { (error) ->
            toast(error?.message)
        }

        getViewModel().userData.observe(viewLifecycleOwner) { user ->
            if (!user.id.isNullOrBlank())
                requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            // Loads on each view creation, so returning to this screen re-checks the session.
            getViewModel().loadUser()
        }
    }

    override fun getViewModel(): UserViewModel = profileViewModel
}
