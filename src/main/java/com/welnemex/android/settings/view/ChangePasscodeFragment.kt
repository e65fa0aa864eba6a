/*
 * Runs the change-passcode screen: digit buttons, backspace, the error banner's action and the
 * forgot link send each tap to ChangePasscodeViewModel, and the fragment draws what the view model
 * publishes back. Each ChangePasscodeViewState redraws the passcode circles, header, error banner
 * and forgot-passcode dialog, while separate streams show a success toast or ask the host activity
 * to sign the user out. The host activity must implement the sign-out, drawer, background and
 * toolbar callback interfaces, because the fragment casts to each. Dialog presses and
 * cancellations come back through the dialog callbacks to the same view model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.SignOutCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentChangePasscodeBinding
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModel
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState
import com.welnemex.android.user.model.SignOutReason

/**
 * Because the class takes a constructor argument, the system can only recreate it through a
 * FragmentFactory that supplies the factory.
 */
class ChangePasscodeFragment(val factory: ChangePasscodeViewModelFactory) :
    Fragment(R.layout.fragment_change_passcode),
    ViewStateConfirmationDialogFragment.Callbacks {
    companion object {
        private const val TAG_FORGOT_DIALOG = "forgotDialog"
    }

    /**
     * Created lazily on first access and held in the fragment's ViewModelStore, so state such as
     * typed digits outlives configuration changes.
     */
    private val viewModel: ChangePasscodeViewModel by viewModels {
        factory.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentChangePasscodeBinding.bind(view)
        // Each button reports its digit as a string label, so the view model receives "0" through
        // "9" rather than numbers.
        for ((layout, label) in binding.numberPadGroup()) {
            layout.setOnClickListener { viewModel.onDigitEntered(label) }
        }
        binding.errorAction.setOnClickListener { viewModel.onDismissErrorBanner() }
        binding.buttonBackspace.setOnClickListener { viewModel.onBackspaceClicked() }
        binding.forgotPasscode.setOnClickListener { viewModel.onForgotSelected() }
        viewModel.navigation.observeWith(this)
        viewModel.toastSuccess.observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), R.string.passcode_set, Toast.LENGTH_SHORT).show()
        }
        // Observed with the view lifecycle, so a sign-out request is acted on only while the view
        // exists.
        viewModel.signOutUser.observe(viewLifecycleOwner) {
            when (it) {
                SignOutReason.ExceededPasscodeAttempts -> {
                    (requireActivity() as SignOutCallbacks).signOutCurrentUserForExceededPasscodeAttempts()
                }
                SignOutReason.ForgotPasscode -> {
                    (requireActivity() as SignOutCallbacks).signOutCurrentUserForForgotPasscode()
                }
                else -> {
                }
            }
        }
        // Registered last, after all click listeners and other observers are in place.
        viewModel.viewState.observe(viewLifecycleOwner) { binding.render(it) }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImage()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.change_passcode),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    private fun FragmentChangePasscodeBinding.render(viewState: ChangePasscodeViewState) {
        // Animates every visibility and text change made below in this pass.
        TransitionManager.beginDelayedTransition(root)
        // Circles fill in order: a count of 2 shows circles 1 and 2 and hides 3 and 4, and the
        // fourth shows only at exactly 4.
        passcodeCircle1.isVisible = viewState.passcodeCircleCount >= 1
        passcodeCircle2.isVisible = viewState.passcodeCircleCount >= 2
        passcodeCircle3.isVisible = viewState.passcodeCircleCount >= 3
        passcodeCircle4.isVisible = viewState.passcodeCircleCount == 4
        passcodeHeader.text = viewState.headerText.provideString(requireContext())
        // A null message both hides the banner and clears its text.
        passcodeErrorBanner.isVisible = viewState.errorMessage != null
        errorMessage.text = viewState.errorMessage?.provideString(requireContext())

        // The tag lets the dialog be found again by tag.
        renderConfirmationDialog(viewState.dialogState, TAG_FORGOT_DIALOG)
    }

    private fun FragmentChangePasscodeBinding.numberPadGroup(): List<Pair<LinearLayout, String>> {
        return listOf(
            button0 to "0",
            button1 to "1",
            button2 to "2",
            button3 to "3",
            button4 to "4",
            button5 to "5",
            button6 to "6",
            button7 to "7",
            button8 to "8",
            button9 to "9"
        )
    }

    /**
     * The tag is ignored because this screen uses only one dialog tag.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.cancelDialog()
    }
}
