/*
 * Shows the code-entry step of token registration. It binds the layout, builds its view model from
 * the flow-scoped dependency graph, and forwards typing, resend, verify and dialog answers to that
 * view model. Each published view state goes through render, which redraws the message, input,
 * buttons, disclaimer, loading view and dialog from that one state. One-shot outputs arrive
 * separately: a toast after a successful resend, and navigation events. The action bar and
 * listeners are set up before the observers are attached.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleTokenValidationStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.google.android.material.textfield.TextInputEditText
import org.kodein.di.Kodein

class TokenValidationStep(kodeinGraph: Kodein) : Fragment(R.layout.zelle_token_validation_step), EditTextSyntax,
    ZelleActivityCallbacksSyntax, ViewStateConfirmationDialogFragment.Callbacks {
    private val views: ZelleTokenValidationStepContentBinding by viewBindings(ZelleTokenValidationStepContentBinding::bind)
    /**
     * Built lazily on first access: the dependency graph scoped to the token registration flow's
     * id, extended with this step's module, feeds the factory that creates the view model.
     */
    private val viewModel: TokenValidationViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) { kodeinGraph }
                .plus(tokenValidationModule())
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed while
        // the view model outlives it.
        viewModel.viewState.observe(viewLifecycleOwner, this::render)
        viewModel.showResendSuccessToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.zelle_token_validation_resend_success, Toast.LENGTH_SHORT).show()
        }
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.inputText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The keyboard's done action takes the same guarded path as the verify button.
            setIMEActionDoneSubmitListener {
                submitIfEnabled()
            }
            // Render writes the code back with setTextIfChanged, and onCodeChanged ignores a code
            // equal to the stored one, so this listener and render do not feed each other in a
            // loop.
            doOnTextChanged { text ->
                viewModel.onCodeChanged(text.toString())
            }
        }
        views.resendCodeButton.setOnClickListener { viewModel.onResendClicked() }
        views.verifyButton.setOnClickListener { submitIfEnabled() }
    }

    /**
     * The host activity must implement BackgroundImageCallbacks, or the cast throws each time the
     * step resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        val actionBarConfig = ActionBar(
            getString(R.string.zelle_token_validation_title)
        )
        renderActionBar(actionBarConfig)
    }

    /**
     * Answers are passed through as they are; the view model decides by the dialog it holds in its
     * state, not by the tag.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(state: TokenValidationViewState) {
        renderText(state)
        renderInput(state)
        renderResendButton(state)
        renderVerifyButton(state)
        renderSmsConsentText(state)
        renderLoading(state)
        // One fixed tag is enough because the state holds at most one dialog at a time.
        renderConfirmationDialog(state.dialogViewState, "dialog_tag")
    }

    private fun renderText(state: TokenValidationViewState) {
        views.text.apply {
            isVisible = !state.showLoadingView
            text = state.message.provideString(requireContext())
        }
    }

    private fun renderInput(state: TokenValidationViewState) {
        with(views) {
            inputText.setTextIfChanged(state.code)
            inputText.isEnabled = state.inputEnabled
            inputText.limitLength(state.codeMaxLength)
            inputTextLayout.isVisible = !state.showLoadingView
            // The counter uses the same maximum as the length filter, so the shown limit matches
            // what the field accepts.
            inputTextLayout.counterMaxLength = state.codeMaxLength
            inputTextLayout.setErrorIfChanged(state.codeError?.provideString(requireContext()))
            // Turning error off when there is none also removes the space the layout keeps for
            // error text.
            inputTextLayout.isErrorEnabled = state.codeError != null
        }
    }

    // Adds a length filter unless one with the same maximum is already present.
    private fun TextInputEditText.limitLength(max: Int) {
        if (filters.firstOrNull { it is InputFilter.LengthFilter && it.max == max } == null) {
            filters = filters + InputFilter.LengthFilter(max)
        }
    }

    private fun renderResendButton(state: TokenValidationViewState) {
        with(views) {
            val showContent = !state.showLoadingView
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the progress indicator or loading view takes its place.
            resendCodeButton.visibility =
                if (showContent && state.showResendButton) View.VISIBLE else View.INVISIBLE
            resendCodeButton.isEnabled = state.resendEnabled
            resendCodeProgress.isVisible = showContent && state.showResendProgress
        }
    }

    private fun renderVerifyButton(state: TokenValidationViewState) {
        views.verifyButton.apply {
            isVisible = !state.showLoadingView
            setState(state.submitButtonState)
        }
    }

    private fun renderSmsConsentText(state: TokenValidationViewState) {
        views.smsConsentText.apply {
            isVisible = !state.showLoadingView
            text = state.disclaimer?.provideString(requireContext())
        }
    }

    private fun renderLoading(state: TokenValidationViewState) {
        views.loadingView.isVisible = state.showLoadingView
    }

    private fun submitIfEnabled() {
        val submitButton = views.verifyButton
        // Relies on the enabled flag as last rendered; the view model checks submitButtonState
        // again before verifying.
        if (submitButton.isEnabled) {
            submitButton.hideKeyboard()
            viewModel.onSubmitClicked()
        }
    }

}
