/*
 * Runs a password screen for high-risk authorization: password edits, submits and dialog clicks go
 * to a screen-private view model, and that model's view state drives what is shown. Outcomes from
 * the private model are passed to a shared view model scoped to a navigation graph named in the
 * arguments, after which the fragment removes itself from the back stack. When the shared model
 * reports NEEDS_CHECKED, the fragment asks the private model to run its authorization check. Back
 * and up presses are both handed to the private model and always consumed.
 */
package com.welnemex.android.highrisk.ui.view

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.welnemex.navigation.navGraphViewModels
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.viewModelFactoryProvider
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.R
import com.welnemex.android.highrisk.ui.databinding.FragmentHighRiskAuthorizationContentBinding
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationResult
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationStep
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewState
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel

/**
 * The factory lambda is only called from the viewModels factory producer, so it runs when
 * viewModel is first created rather than when the fragment is constructed.
 */
class HighRiskAuthorizationFragment internal constructor(
    viewModelFactory: () -> InternalHighRiskAuthorizationViewModel.Factory,
) :
    Fragment(R.layout.fragment_high_risk_authorization),
    ViewStateConfirmationDialogFragment.Callbacks,
    NavigationOverride {

    /**
     * Read lazily; the shared view model's graph-id lambda reads these args, so the arguments must
     * hold Authorization.Args before sharedViewModel is first touched.
     */
    private val args by LazyValueHolder {
        parcelableArgs<HighRiskDestinations.Authorization.Args>().value
    }

    private val viewModel by viewModels<InternalHighRiskAuthorizationViewModel> {
        viewModelFactoryProvider {
            viewModelFactory()
        }
    }
    // Shared with the caller through the navigation graph given in the args
    private val sharedViewModel by navGraphViewModels<HighRiskAuthorizationViewModel>({ args.scopedNavigationGraphId })
    private val views by viewBindings(FragmentHighRiskAuthorizationContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submitting and pressing done both trigger the same authorization request.
        views.highRiskPasswordView.setCallbacks(object : HighRiskPasswordView.Callbacks {
            override fun submitPassword() {
                viewModel.requestHighRiskAuthorization()
            }

            override fun passwordTextChanged(password: String) {
                viewModel.onUpdatePassword(password)
            }

            override fun onDoneClicked() {
                viewModel.requestHighRiskAuthorization()
            }
        })

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // re-registered on the next onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.authorizationResult.observe(viewLifecycleOwner, ::onAuthorizationResult)
        viewModel.callInstitution.observe(viewLifecycleOwner, ::onCallInstitution)
        // Only NEEDS_CHECKED starts a check; every other state is ignored by this screen.
        sharedViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when(it) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    viewModel.checkHighRiskAuthorization()
                }
                else -> { }
            }
        }
    }

    @VisibleForTesting
    fun render(viewState: HighRiskAuthorizationViewState) {
        // The progress bar shows only for Checking and the password view only for PasswordEntry;
        // any other step hides both.
        views.progressBar.isVisible = viewState.step is HighRiskAuthorizationStep.Checking
        views.highRiskPasswordView.isVisible =
            viewState.step is HighRiskAuthorizationStep.PasswordEntry

        // The password view is rendered on every state, even while hidden, so its fields are
        // current when it becomes visible.
        views.highRiskPasswordView.render(
            secret = viewState.password,
            username = viewState.username,
            validToSubmit = viewState.isValidToSubmit,
            showingProgress = viewState.showingProgress,
            inlineError = viewState.inlineError,
        )

        // The dialog is shown or dismissed under TAG_DIALOG, and its button presses come back
        // through onDialogClicked and onDialogCancelled.
        renderConfirmationDialog(viewState.dialogViewState, TAG_DIALOG)
    }

    private fun onAuthorizationResult(result: HighRiskAuthorizationResult) {
        // Each result is mapped to the matching call on the shared model before the pop below, so
        // the caller sees the outcome no matter which result arrived.
        when(result) {
            HighRiskAuthorizationResult.Authorized -> sharedViewModel.authorize()
            HighRiskAuthorizationResult.Locked -> sharedViewModel.locked()
            HighRiskAuthorizationResult.Cancelled -> sharedViewModel.cancel()
            HighRiskAuthorizationResult.Error -> sharedViewModel.error()
        }
        findNavController().popBackStack()
    }

    private fun onCallInstitution(phoneNumber: String) {
        requireActivity().callPhoneNumber(phoneNumber = phoneNumber)
    }

    /**
     * A negative press is treated the same as cancelling the dialog; other buttons do nothing, and
     * the tag is not checked because only one dialog is used.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        when (type) {
            DialogButton.POSITIVE -> viewModel.onDialogPositiveClicked()
            DialogButton.NEGATIVE -> viewModel.onDialogCancelled()
            else -> { /* no-op */
            }
        }
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Returning true consumes the event, so whether and how the screen closes is left to the view
     * model.
     */
    override fun navigateBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun navigateUp(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * Set in onResume so the toolbar is restored each time this screen returns to the foreground;
     * the cast throws if the host activity does not implement ToolbarCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.verification),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    companion object {
        private const val TAG_DIALOG = "dialogTag"
    }
}
