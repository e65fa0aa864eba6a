/*
 * Collects an email address for two-factor enrollment and shows the view model's view state. Text
 * edits, header up, help, next, error acknowledgement and confirmation-dialog results all go to
 * the view model, and each view-state emission redraws the screen. Phone-call requests and the
 * high-risk-auth and unauthorized-user events are observed as separate streams. Every observer
 * uses the view lifecycle, so none outlives the fragment's view.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.databinding.TwoFactorEmailEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * The factory is a constructor argument, so the system can only recreate this fragment through a
 * FragmentFactory that supplies it.
 */
class TwoFactorEmailEnrollmentFragment(
    factory: TwoFactorEmailEnrollmentViewModel.Factory,
) : Fragment(
    com.welnemex.android.auth.R.layout.two_factor_email_enrollment_fragment
), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: TwoFactorEmailEnrollmentViewModel by viewModels { factory }
    val views: TwoFactorEmailEnrollmentFragmentBinding by viewBindings(
        TwoFactorEmailEnrollmentFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.header.run {
            setOnNavigateUpListener(viewModel::onUpClicked)
            setUpEnabled(true)
        }

        // Edits flow from the field to the view model, into the state and back into this field
        // through render, which writes viewState.email here.
        views.emailEditText.addAfterTextChangedListenerWithString {
            viewModel.setEmail(it)
        }
        views.needHelpButton.setOnClickListener { viewModel.onHelpClicked() }
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        views.errorBanner.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.callInstitution.observe(viewLifecycleOwner) {
            requireContext().callPhoneNumber(it)
        }

        viewModel.navigation.observeWith(this)
        // The safe cast means the event does nothing if the host activity does not implement
        // SignInTwoFactorVerificationCallbacks.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    private fun render(viewState: TwoFactorEmailEnrollmentViewState) {
        views.nextButton.setButtonEnabled(viewState.isNextEnabled)
        views.emailEditText.setTextIfChanged(viewState.email)
        views.nextButton.showProgress(viewState.loading)
        // showErrorBanner is a string resource id. A non-null id shows the banner with that text,
        // and null hides it.
        views.errorBanner.visibility = viewState.showErrorBanner.let {
            if (it != null) {
                View.VISIBLE
            } else View.GONE
        }
        viewState.showErrorBanner?.let { views.errorBanner.showError(getString(it)) }
        // viewState.dialog is a pair. Only its second component is rendered, always under the
        // CONFIRMATION_DIALOG tag.
        renderConfirmationDialog(this, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this screen renders a single confirmation dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
