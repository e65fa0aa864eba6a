/*
 * Shows the two-factor intro screen: the get-started button and the error banner's action are
 * passed to the view model, and the view redraws from its view state. The view model comes from
 * the factory passed in the constructor. Navigation events and the unauthorized-user event are
 * observed once the view exists.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorIntroFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.common.ui.viewBindings

/**
 * Displays basic information about two factor authentication.
 */
class TwoFactorIntroFragment(
    factory: TwoFactorIntroViewModel.Factory
) : Fragment(R.layout.two_factor_intro_fragment) {
    private val views by viewBindings(TwoFactorIntroFragmentBinding::bind)

    val viewModel by viewModels<TwoFactorIntroViewModel> { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            buttonGetStarted.setOnButtonClickListener { viewModel.getStartedClicked() }
            errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { model ->
            with(views) {
                buttonGetStarted.showProgress(model.loading)
                // The banner shows only when showErrorBanner holds a string resource id; null
                // hides it and skips setting any text.
                errorBanner.isVisible = model.showErrorBanner != null
                model.showErrorBanner?.let { errorMessage ->
                    errorBanner.showError(getString(errorMessage))
                }
            }
        }
        viewModel.navigation.observeWith(this)
        // Only an activity that implements SignInTwoFactorVerificationCallbacks hears of this
        // event; any other host drops it.
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }
}
