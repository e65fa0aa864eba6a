/*
 * Hosts the sign-in credentials form. It passes user input from SignInCredentialsView and dialog
 * button clicks to a view model shared with the host activity, and redraws the form and three
 * confirmation dialogs from each view state the model emits. It holds no sign-in state of its own
 * beyond the view reference. Saved credentials are fetched in a loop: onStart asks the model to
 * request them, the model emits a resolvable exception, SmartLockUtil starts its resolution, and
 * onActivityResult hands the outcome back to the model.
 */
package com.welnemex.grip.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.ProcessCredentialsRequestResolutionResult
import com.welnemex.android.common.ui.welnemex.ResolveCredentialsRequestResult
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.credentials.SignInCredentialsViewState
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.welnemex.grip.util.WebsiteUtil
import com.google.android.gms.common.api.ResolvableApiException
import javax.inject.Inject

/**
 * Acts as the form's callback target and as the callback target for the confirmation dialogs it
 * shows in its child fragment manager.
 */
class SignInCredentialsFragment : BaseFragment(), SignInCredentialsView.Callbacks, ConfirmationDialogFragment.Callbacks {

    /**
     * Each tag names a dialog in childFragmentManager, so render can find a dialog that is already
     * shown and the dialog callbacks can tell which dialog was clicked.
     */
    companion object {
        fun newInstance() = SignInCredentialsFragment()
        val TAG_FORGOT_PASSWORD_DIALOG = "forgotPasswordDialog"
        val TAG_SEND_FEEDBACK_DIALOG = "sendFeedbackDialog"
        val TAG_PERMISSION_RATIONALE_DIALOG = "tagPermissionRationaleDialog"
    }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Scoped to the activity, so the state survives this fragment's recreation. The factory runs
     * only when the activity has no such model yet, and by then injection has set
     * viewModelFactory. The model is created as SignInViewModel but used through the
     * SignInCredentialsViewModel type.
     */
    private val viewModel: SignInCredentialsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    @Inject
    lateinit var websiteUtil: WebsiteUtil

    @Inject
    lateinit var googlePlayServicesUtil: GooglePlayServicesUtil

    @Inject
    lateinit var smartLockUtil: SmartLockUtil

    @Inject
    lateinit var nuDetectManager: NuDetectManager

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var credentials: SignInCredentialsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation, not when the fragment is restored from saved state, so
        // the sign-in flow is not initialized again after recreation.
        if (savedInstanceState == null) nuDetectManager.initializeSignInFlow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.view_sign_in_credentials, container, false).apply {
                credentials = findViewById(R.id.sign_in_credentials)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        credentials.setCallbacks(this)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // recreating the view does not register a second set.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.launchUrl.observe(viewLifecycleOwner) { websiteUtil.visitWebsite(activity, it) }
        viewModel.startIntentForCredentialsRetrieval.observe(viewLifecycleOwner) { resolveCredentials(it) }
    }

    override fun onStart() {
        super.onStart()
        // The !! expects the model to hold a state before onStart; if it does not, this throws a
        // NullPointerException. Credentials are requested only when the state asks for them and
        // Google Play services is installed.
        with(viewModel.viewState.value!!) {
            if (credentialsState.shouldRequestCredentials && googlePlayServicesUtil.isInstalled(requireContext()))
                viewModel.onRequestCredentials()
        }
    }

    override fun onResume() {
        super.onResume()
        // Move accessibility focus to the credentials form after a short delay.
        AccessibilityUtil.delayedEventFocusForAccessibility(credentials.container, 500)
    }

    private fun render(viewState: SignInCredentialsViewState) {
        with(viewState.credentialsState) {
            credentials.username = username
            credentials.password = password
            credentials.inProgress = showingProgress
            credentials.submitEnabled = isValidToSubmit
            credentials.error = error
            credentials.newAccount = newAccountLabel
            credentials.enrollmentEnabled = enrollmentEnabled
            // Each dialog helper only shows its dialog if none with its tag exists, and dismisses
            // it if the flag is false. Repeated renders of the same state therefore never stack
            // dialogs, and a dialog restored after recreation is reused.
            showForgotDialog(showingForgotDialog)
            showSendFeedbackDialog(showingSendFeedbackDialog)
            showPermissionRationaleDialog(showingPermissionRationale)
        }
    }

    private fun showForgotDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_FORGOT_PASSWORD_DIALOG) == null) showForgotDialog()
        } else {
            findDialog(TAG_FORGOT_PASSWORD_DIALOG)?.dismiss()
        }
    }

    private fun showSendFeedbackDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_SEND_FEEDBACK_DIALOG) == null) showFeedbackDialog()
        } else {
            findDialog(TAG_SEND_FEEDBACK_DIALOG)?.dismiss()
        }
    }

    private fun showPermissionRationaleDialog(shouldShow: Boolean) {
        if (shouldShow) {
            if (findDialog(TAG_PERMISSION_RATIONALE_DIALOG) == null) showPermissionRationaleDialog()
        } else {
            findDialog(TAG_PERMISSION_RATIONALE_DIALOG)?.dismiss()
        }
    }

    override fun onUsernameUpdated(username: String) = viewModel.updateUsername(username)

    override fun onPasswordUpdated(password: String) = viewModel.updatePassword(password)

    override fun onErrorAcknowledged() = viewModel.onErrorAcknowledged()

    override fun onNewAccountClicked() = viewModel.onNewAccountClicked()

    override fun onForgotSelected() = viewModel.onForgotClicked()

    override fun onSubmitCredentials() = viewModel.submitCredentials()

    override fun onDoneClicked() = viewModel.onCredentialsDoneClicked()

    override fun onInstitutionLogoClicked() = viewModel.onLogoClicked()

    /**
     * Clicks from any other tag are ignored.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_FORGOT_PASSWORD_DIALOG -> viewModel.onContactInstitution()
            TAG_SEND_FEEDBACK_DIALOG -> viewModel.onSendFeedback(requireActivity())
            TAG_PERMISSION_RATIONALE_DIALOG -> viewModel.onPermissionRationaleAcknowledged()
        }
    }

    /**
     * The permission rationale tag is not handled here, so a negative click on that dialog changes
     * nothing.
     */
    override fun onDialogNegativeClicked(tag: String?) {
        when (tag) {
            TAG_FORGOT_PASSWORD_DIALOG -> viewModel.onForgotAcknowledged()
            TAG_SEND_FEEDBACK_DIALOG -> viewModel.onSendFeedbackDismissed()
        }
    }

    override fun onEnrollmentClicked() = viewModel.onEnrollNowClicked()

    /**
     * Marked not cancelable, so back presses and outside taps cannot close it. It closes only
     * through its buttons, and both buttons report to the model, which then clears the flag that
     * render reads.
     */
    private fun showForgotDialog() {
        ConfirmationDialogFragment.Builder(R.string.contact_institution_message, R.string.contact)
                .withTitle(resources.getString(R.string.please_contact, requireContext().getStringFromAttr(R.attr.institution_name)))
                .withNegativeResId(R.string.cancel)
                .setCancelable(false)
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, TAG_FORGOT_PASSWORD_DIALOG)
    }

    private fun showFeedbackDialog() {
        ConfirmationDialogFragment.Builder(R.string.were_sorry_that_youre_experiencing_this_send_a_report, R.string.report)
                .withTitle(resources.getString(R.string.having_trouble_signing_in))
                .withNegativeResId(R.string.cancel)
                .setCancelable(false)
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, TAG_SEND_FEEDBACK_DIALOG)
    }

    private fun showPermissionRationaleDialog() {
        // Built without setCancelable(false) or withOwnedByActivity(false), unlike the other two
        // dialogs, so it keeps the builder's defaults for both.
        ConfirmationDialogFragment.Builder(R.string.write_external_storage_permission_reason, R.string.ok)
                .build()
                .show(childFragmentManager, TAG_PERMISSION_RATIONALE_DIALOG)
    }

    /**
     * If a fragment that is not a DialogFragment uses one of these tags, the cast throws
     * ClassCastException.
     */
    private fun findDialog(tag: String): DialogFragment? =
        childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun resolveCredentials(exception: ResolvableApiException) {
        // On Success the resolution has started and its outcome arrives later in onActivityResult.
        // On Error no result will come, so the model is told at once that resolution has finished.
        when(smartLockUtil.resolveCredentialsRequest(this, exception)) {
            is ResolveCredentialsRequestResult.Success -> return
            is ResolveCredentialsRequestResult.Error -> {
                viewModel.onCredentialsResolved()
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the SmartLock credentials resolution started in resolveCredentials
            856 -> {
                // Called before the result is processed, so the model learns the resolution is
                // over whether or not a credential comes back. Only a successful credential goes
                // on to sign in; an error stops here.
                viewModel.onCredentialsResolved()
                when (val result = smartLockUtil.processCredentialsRequestResolutionResult(resultCode, data)) {
                    is ProcessCredentialsRequestResolutionResult.Success -> viewModel.signInWithRetrievedCredentials(result.credential)
                    is ProcessCredentialsRequestResolutionResult.Error -> return
                }
            }
        }
    }
}
