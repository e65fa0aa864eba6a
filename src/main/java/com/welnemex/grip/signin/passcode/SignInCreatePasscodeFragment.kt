/*
 * Runs the sign-in step where the user creates a passcode on a number pad and may then turn on
 * biometric sign-in. Digits and backspace go to the activity-scoped view model, whose viewState
 * LiveData drives render: error banner, header text, filled circles and their spoken description,
 * and the start of the biometric prompt or enrollment dialog. enteredPasscode drives accessibility
 * announcements after each completed entry. Before the user is sent to the system enrollment
 * screen, the view model is told so it can set attemptingToEnrollBiometrics, and onResume then
 * checks whether enrollment happened. Dialog and biometric callbacks report outcomes to the view
 * model and store the user's choice in InAppBiometricAuthManager.
 */
package com.welnemex.grip.signin.passcode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState.PasscodeStep
import com.welnemex.grip.widget.passcode.NumberPad
import com.welnemex.grip.widget.passcode.PasscodeCirclesContainerView
import javax.inject.Inject

class SignInCreatePasscodeFragment : BaseFragment(), BiometricUtil.BiometricCallback, ConfirmationDialogFragment.Callbacks {
    companion object {
        /**
         * One tag both shows and finds the enrollment dialog and filters the dialog callbacks, so
         * clicks from any other dialog are ignored.
         */
        private const val TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG = "RequestEnrollBiometricsDialog"

        fun newInstance(): SignInCreatePasscodeFragment {
            return SignInCreatePasscodeFragment()
        }
    }

    @Inject lateinit var viewModelFactory: SignInViewModelFactory
    /**
     * Scoped to the hosting activity and built by viewModelFactory on first read, so
     * viewModelFactory must already be injected before viewModel is touched.
     */
    private val viewModel: SignInPasscodeViewModel
            by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    @Inject lateinit var biometricUtil: BiometricUtil
    @Inject lateinit var inAppBiometricAuthManager: InAppBiometricAuthManager

    /**
     * Built once in onCreate with this fragment as host and callback, so prompt results arrive in
     * the BiometricCallback methods below.
     */
    lateinit var biometricPrompt: BiometricPrompt

    lateinit var errorView: SignInErrorView
    lateinit var numberPad: NumberPad
    lateinit var passcodeHeaderText: TextView
    lateinit var circleContainerView: PasscodeCirclesContainerView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so render only runs while the views assigned in
        // onCreateView exist.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        // A null step is skipped, so no announcement is made until a full entry exists.
        viewModel.enteredPasscode.observe(viewLifecycleOwner) { firstValue ->
            firstValue?.let {
                fireAccessibilityEvent(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before any view exists, so listenForBiometrics can use it on the first render that
        // asks for the prompt.
        biometricPrompt = biometricUtil.createBiometricPrompt(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_create_passcode, container, false)

        errorView = view.findViewById(R.id.error_view)
        numberPad = view.findViewById(R.id.passcode_numberpad)
        passcodeHeaderText = view.findViewById(R.id.passcode_header)
        circleContainerView = view.findViewById(R.id.circles_container)

        // Four circles match the when in render, which names one to three digits and treats every
        // other count, including zero and four, as empty.
        circleContainerView.setMaxNumberOfCircles(4)

        errorView.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }

        numberPad.showFingerprintButton(false)
        numberPad.isEnabled = true
        numberPad.setOnNumPadClickListener(object: NumberPad.OnNumPadClickListener {
            override fun onNumberEntered(number: String) {
                // The pad passes each digit as a string; parseInt turns it into the Int the view
                // model adds to the passcode.
                viewModel.onDigitEntered(Integer.parseInt(number))
            }
            override fun onBackPressed() {
                viewModel.onBackspaceClicked()
            }
            override fun onFingerprintPressed() {
                // check(false) always throws IllegalStateException; the fingerprint button is
                // hidden just above, so this path is not expected.
                check (false) { "There is no biometric auth option in the Sign In flow." }
            }
        })
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Set on attach, before any view is created, and only when the context is an Activity.
            context.setTitle(getString(R.string.create_your_passcode))
        }
    }

    override fun onResume() {
        super.onResume()
        focusFirstElement()

        // Requires viewState to already hold a value; a null value makes this cast throw.
        val state: SignInPasscodeViewStateProvider = viewModel.viewState.value
                as SignInPasscodeViewStateProvider
        // True after the user left for the system enrollment screen, so on return the view model
        // learns whether a biometric now exists.
        if (state.passcodeState.attemptingToEnrollBiometrics) {

            if (biometricUtil.hasEnrolledBiometricsOnDevice()) {
                viewModel.onBiometricsEnrolled()
            } else {
                viewModel.onBiometricsNotEnrolled()
            }
        }
    }

    fun focusFirstElement() {
        // Focus order: a visible error first; otherwise the header after a 500 ms delay when touch
        // exploration is on; otherwise the first pad key, only when not in touch mode.
        if (errorView.getVisibility() != View.GONE) {
            errorView.requestFocus()
        } else if (AccessibilityUtil.isTouchExplorationEnabled(context)) {
            AccessibilityUtil.delayedEventFocusForAccessibility(passcodeHeaderText, 500)
        } else {
            view?.run {
                if (!isInTouchMode) {
                    AccessibilityUtil.focusForAccessibility(numberPad.mNumberPadNumbers[0])
                }
            }
        }
    }

    fun render(viewState: SignInPasscodeViewStateProvider) {
        val passcodeState = viewState.passcodeState

        val errorText = passcodeState.error?.provideString(requireContext())
        if (errorText != null) {
            errorView.showError(errorText)
        } else {
            errorView.hideError()
        }

        // listenForBiometrics reports listening to the view model, and this guard stops later
        // renders from starting the prompt again while isListeningForBiometrics is true.
        if (passcodeState.showingBiometricPrompt && !passcodeState.isListeningForBiometrics) {
            showBiometricAuthDialogFragment()
        }

        passcodeHeaderText.text = passcodeState.headerText.provideString(requireContext())
        circleContainerView.setNumberOfFilledCircles(passcodeState.enteredDigits)

        // Example: enteredDigits of 2 reads as passcode_two_entered, while 0 or 4 read as
        // passcode_empty.
        circleContainerView.contentDescription = when (passcodeState.enteredDigits) {
            1 -> getString(R.string.passcode_one_entered)
            2 -> getString(R.string.passcode_two_entered)
            3 -> getString(R.string.passcode_three_entered)
            else -> getString(R.string.passcode_empty)
        }
    }

    /**
     * The parameter is named it, so inside this method it is the step, not a lambda argument.
     */
    private fun fireAccessibilityEvent(it: PasscodeStep) {
        // Fire announcement when passcode is entered and again when passcode is confirmed
        val announcement = when (it) {
            PasscodeStep.INITIAL -> getString(R.string.passcode_entered)
            PasscodeStep.CONFIRMATION -> getString(R.string.passcode_confirmed)
        }

        AccessibilityUtil.fireAnnouncementEvent(requireContext(), circleContainerView, announcement)

        // Focus on passcode header text after passcode is entered
        if (it == PasscodeStep.INITIAL) {
            AccessibilityUtil.focusForAccessibility(passcodeHeaderText)
        }
    }

    private fun showBiometricAuthDialogFragment() {
        // With no biometric on the device the enrollment dialog is offered; otherwise the prompt
        // starts right away.
        if (!biometricUtil.hasEnrolledBiometricsOnDevice()) {
            showRequestEnrollBiometricsDialog()
        } else {
            listenForBiometrics()
        }
    }

    //region ConfirmationDialogFragment.Callbacks
    override fun onDialogPositiveClicked(tag: String?) {
        if (tag == TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG) {
            // Either button marks the user as already prompted for biometric sign-in.
            inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
            // The view model is told before enrollment starts, so onResume sees
            // attemptingToEnrollBiometrics when the user comes back.
            viewModel.onAttemptToEnrollBiometrics()
            biometricUtil.enrollBiometricsOnDevice(requireActivity())
        }
    }

    override fun onDialogNegativeClicked(tag: String?) {
        if (tag == TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG) {
            inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
            viewModel.onBiometricEnrollmentDialogDismissed()
        }
    }
    //endregion

    //region BiometricCallback
    override fun onBiometricFatalError(errorString: String) {
        // Fatal errors only show a toast; no view model state is changed here.
        Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
    }

    override fun onBiometricNoEnrolledBiometricsError() {
        showRequestEnrollBiometricsDialog()
    }

    override fun onBiometricAuthenticationError() {
        val state: SignInPasscodeViewStateProvider = viewModel.viewState.value
                as SignInPasscodeViewStateProvider
        // The dismissal callback differs depending on whether the prompt follows a trip to the
        // enrollment screen.
        if (state.passcodeState.attemptingToEnrollBiometrics) {
            viewModel.onBiometricPromptDismissedAfterEnrollingBiometrics()
        } else {
            viewModel.onBiometricPromptDismissed()
        }
    }

    override fun onBiometricAuthenticationCancelled() {
        // Cancelling counts as having been asked and turns biometric sign-in off.
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
    }

    /**
     * A failed match changes no state here.
     */
    override fun onBiometricAuthenticationFailed() {
    }

    override fun onBiometricAuthenticationSucceeded() {
        val state: SignInPasscodeViewStateProvider = viewModel.viewState.value
                as SignInPasscodeViewStateProvider
        // As in onBiometricAuthenticationError, the enrollment flag picks which success callback
        // the view model gets.
        if (state.passcodeState.attemptingToEnrollBiometrics) {
            viewModel.onBiometricAuthEnabledAfterEnrollingBiometrics()
        } else {
            viewModel.onBiometricAuthEnabled()
        }
        // Success records both that the user was asked and that biometric sign-in is on, then
        // announces it for accessibility.
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(true)

        AccessibilityUtil.fireAnnouncementEvent(requireContext(), requireView(),
                getString(R.string.biometric_sign_in_enabled))
    }
    //endregion

    private fun listenForBiometrics() {
        // The prompt is started first, then the view model is told it is listening, which arms the
        // guard in render.
        biometricUtil.authenticate(biometricPrompt, true)
        viewModel.onListenForBiometrics()
    }

    private fun showRequestEnrollBiometricsDialog() {
        // The view model is told there is no biometric even when the dialog already exists.
        viewModel.onNoBiometricsEnrolledOnDevice()

        // The lookup keeps a second copy from being shown if one with this tag is already in the
        // child fragment manager.
        if (findRequestEnrollBiometricsDialog() == null) {
            ConfirmationDialogFragment.Builder(R.string.enroll_a_biometric_to_sign_in_faster,
                    R.string.enroll)
                    .withTitleResId(R.string.less_effort_faster_sign_ins)
                    .withNegativeResId(R.string.no_thanks)
                    .setCancelable(false)
                    .withOwnedByActivity(false)
                    .build()
                    .show(childFragmentManager, TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG)
        }
    }

    private fun findRequestEnrollBiometricsDialog(): DialogFragment? {
        // The safe cast yields null when no fragment has this tag.
        return childFragmentManager.findFragmentByTag(TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG) as DialogFragment?
    }
}
