/*
 * Wires a number pad, a row of passcode circles and a biometric prompt to PasscodeViewModel, which
 * holds the passcode state; the activity only forwards input and renders what comes back. Input
 * flows one way: pad keys, header and banner taps, dialog buttons and biometric callbacks go to
 * the view model, and its view state, biometric button state and event streams return through
 * LiveData observers registered in onCreate. A successful authentication is reported to
 * GripApplication before the activity finishes, and a sign-out request is handed to
 * SignOutViewModel. Injection through the user component has to run first in onCreate, before the
 * fragment factory, theme and view models are used.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.welnemex.android.auth.presentation.PasscodeViewModel
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.setTheme
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.widget.passcode.NumberPad
import com.welnemex.grip.widget.passcode.PasscodeCirclesContainerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Asks the active user for the passcode (or a biometric) before the main screen may be used.
 * It finishes once the user is authenticated; too many wrong passcodes, or a forgotten one, sign
 * the user out. The user list lets the user switch to, add or remove another profile instead.
 */
class PasscodeActivity : AppCompatActivity(), ViewStateConfirmationDialogFragment.Callbacks, BiometricUtil.BiometricCallback {

    /**
     * Resolved through get() in onCreate, before super.onCreate restores any fragments.
     */
    @Inject
    lateinit var fragmentFactory: dagger.Lazy<WelnemexMobileFragmentFactory>

    @Inject
    lateinit var appThemeManager: AppThemeManager

    /**
     * Its screenshot preference decides whether FLAG_SECURE is set on this window.
     */
    @Inject
    lateinit var securityPreferencesManager: SecurityPreferencesManager

    @Inject
    lateinit var signOutViewModelFactory: SignOutViewModel.Factory

    /**
     * Builds the PasscodeViewModel from the two flags read from the passcode manager.
     */
    @Inject
    lateinit var factory: PasscodeViewModelFactory

    /**
     * Creates the BiometricPrompt for this activity and starts authentication on it.
     */
    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var inAppBiometricAuthManager: InAppBiometricAuthManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The lambda runs only on the first access of viewModel, which comes after injection in
     * onCreate. It reads showUserSelectionList and autoPromptBiometric at that moment. The
     * resulting ViewModel is then kept across configuration changes.
     */
    private val viewModel: PasscodeViewModel by viewModels {
        val passcodeManager = (application as GripApplication).requireUserComponent().passcodeManager
        factory.create(passcodeManager.showUserSelectionList, passcodeManager.autoPromptBiometric)
    }

    /**
     * Carries out the sign-out that the passcode view model requests through signUserOut.
     */
    private val signOutViewModel: SignOutViewModel by viewModels { signOutViewModelFactory.create() }

    /**
     * Holds the screenshot-preference subscription until onDestroy clears it.
     */
    private val disposable = CompositeDisposable()

    /**
     * Built once in onCreate and reused by every authenticate call from the prompt observer.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var userHeader: TextView
    private lateinit var header: TextView
    private lateinit var circles: PasscodeCirclesContainerView
    private lateinit var error: TextView
    private lateinit var numberPad: NumberPad

    /**
     * Every injected field is lateinit and is read below, so injection must come first. The
     * fragment factory must also be set before super.onCreate, which recreates saved fragments
     * through the fragment manager and would otherwise use the default factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GripApplication).requireUserComponent().inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory.get()
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate but before setContentView, so the inflated layout uses the
        // chosen theme; a null theme leaves the manifest theme in place.
        appThemeManager.getTheme()?.let { setTheme(it) }
        // FLAG_SECURE blocks screenshots and hides the window from the recent-apps preview.
        // setFlags uses FLAG_SECURE as the mask, so it clears the flag when screenshots are
        // enabled (value 0) and sets it otherwise. The preference is read on an IO thread, but the
        // window is changed on the main thread.
        securityPreferencesManager.observeScreenshotsEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeByDefault(
                onNext = { enabled ->
                    window.setFlags(if (enabled) 0 else WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                }
            )
            .addTo(disposable)
        setContentView(R.layout.activity_passcode)
        // Null only on the first creation, so a rotation or other recreation does not log the
        // screen a second time.
        if (savedInstanceState == null) {
            analyticsTracker.trackOptionalScreenEvent(this, javaClass)
        }

        userHeader = findViewById(R.id.passcode_user_header)
        header = findViewById(R.id.passcode_header)
        circles = findViewById(R.id.circles_container)
        error = findViewById(R.id.passcode_error)
        numberPad = findViewById(R.id.passcode_numberpad)
        // Shows four circles; the length of the view model's passcode string decides how many are
        // filled.
        circles.setMaxNumberOfCircles(PASSCODE_LENGTH)
        userHeader.setOnClickListener { viewModel.onUserHeaderClicked() }
        error.setOnClickListener { viewModel.dismissErrorBanner() }
        val forgot: Button = findViewById(R.id.passcode_forgot)
        forgot.setOnClickListener { viewModel.onForgotSelected() }
        // The pad keeps no state of its own: digits, backspace and the fingerprint key go straight
        // to the view model, which holds the entered passcode.
        numberPad.setOnNumPadClickListener(object : NumberPad.OnNumPadClickListener {
            override fun onNumberEntered(number: String) = viewModel.onNumberClicked(number)
            override fun onBackPressed() = viewModel.onBackspaceClicked()
            override fun onFingerprintPressed() = viewModel.onFingerprintButtonClicked()
        })
        // The main screen stays hidden behind this one, so back leaves the app instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With true the task moves back even when this is not its root activity, and
                // nothing is finished, so the passcode screen is still on top when the user
                // returns.
                moveTaskToBack(true)
            }
        })

        biometricPrompt = biometricUtil.createBiometricPrompt(this, this)

        // Renders the whole screen from one state object; a null state is skipped, so the views
        // keep their last content.
        viewModel.viewState.observe(this) { state ->
            if (state == null) return@observe
            userHeader.visibility = if (state.shouldShowUserHeader) View.VISIBLE else View.GONE
            // The helper returns a pair; only its first text is shown, with the username masked.
            userHeader.text = UserEntryUtil.getNameAndUsernameText(state.activeUser, maskUsername = true).first
            header.text = state.lockedMessage.provideString(this)
            // Shows progress without exposing digits; for example, a passcode of "27" fills two of
            // the four circles.
            circles.setNumberOfFilledCircles(state.passcode.length)
            val errorText = state.errorBanner?.provideString(this)
            error.text = errorText
            // A null banner text hides the view; tapping a visible banner asks the view model to
            // dismiss it.
            error.visibility = if (errorText != null) View.VISIBLE else View.GONE
            // Only the second element of dialogState is passed on, and null is passed when there
            // is no dialog state.
            renderConfirmationDialog(state.dialogState?.second, TAG_PASSCODE_DIALOG)
            renderProgressDialog(state.progressMessage, TAG_PROGRESS_DIALOG)
        }
        // Shows or hides the pad's fingerprint key; onResume and the no-enrolled error both resync
        // this state.
        viewModel.biometricButtonState.observe(this) { state ->
            numberPad.showFingerprintButton(state.showFingerprintButton)
        }
        viewModel.promptToAuthWithBiometric.observe(this) {
            // Runs on each emission from this stream; the outcome comes back through the
            // BiometricCallback overrides below.
            biometricUtil.authenticate(biometricPrompt, true)
        }
        // The application is told the passcode was accepted before finish() uncovers the activity
        // underneath.
        viewModel.onAuthenticated.observe(this) {
            (application as GripApplication).onPasscodeEnteredSuccessfully()
            finish()
        }
        // The pair holds the local user id and the reason; a null value is ignored.
        viewModel.signUserOut.observe(this) { userAndReason ->
            userAndReason?.let { (localUserId, reason) -> signOutViewModel.deleteUser(localUserId, reason) }
        }
    }

    /**
     * Biometric availability may have changed while the app was away, so the state is resynced on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.syncBiometricState()
    }

    /**
     * Stops the screenshot subscription so it no longer touches this window after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * The tag is ignored, so a click in any dialog shown here reaches the same view model method.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * A biometric success takes the same completion path as a passcode, tagged with the BIOMETRIC
     * method.
     */
    override fun onBiometricAuthenticationSucceeded() {
        viewModel.onAuthenticationCompleted(UserActivityMethod.BIOMETRIC)
    }

    /**
     * The error text is dropped; the view model alone decides what follows a fatal error.
     */
    override fun onBiometricFatalError(errorString: String) {
        viewModel.onFatalBiometricError()
    }

    /**
     * With nothing enrolled, the biometric option no longer applies, so its state is recomputed.
     */
    override fun onBiometricNoEnrolledBiometricsError() {
        viewModel.syncBiometricState()
    }

    /**
     * A non-fatal error, a cancellation or a rejected biometric needs no action here; the number
     * pad stays available.
     */
    override fun onBiometricAuthenticationError() = Unit

    override fun onBiometricAuthenticationCancelled() = Unit

    override fun onBiometricAuthenticationFailed() = Unit

    companion object {
        /**
         * Only sets the number of circles; nothing here limits how many digits the pad forwards.
         */
        private const val PASSCODE_LENGTH = 4
        /**
         * Fixed tags passed to the two dialog renderers, one for each kind of dialog.
         */
        private const val TAG_PASSCODE_DIALOG = "passcodeDialog"
        private const val TAG_PROGRESS_DIALOG = "passcodeProgressDialog"

        /**
         * Carries no extras; the view model takes its inputs from the user component's passcode
         * manager.
         */
        fun createIntent(context: Context): Intent = Intent(context, PasscodeActivity::class.java)
    }
}
