/*
 * Runs the sign-in flow. A SignInViewModel publishes SignInViewState, and render turns each state
 * into one full-screen fragment in the fragment frame. It also sets the toolbar and status bar,
 * shows the confirmation dialog, handles the exit route and launches one-shot external intents.
 * renderStep replaces the fragment only when the fragment tagged as current has a different class,
 * and it picks a slide or fade from the outgoing fragment. Two-factor steps are hosted in a
 * TwoFactorNavHostFragment whose navigation graph is built here from the entry step, and that
 * flow's callbacks are forwarded to the view model. Verification and app-update decorators are
 * created lazily in activityDecorators, and verification results are passed on to the verification
 * decorator.
 */
package com.welnemex.grip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import arrow.core.Either
import com.welnemex.android.auth.twofactor.SignInTwoFactorVerificationCallbacks
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.auth.twofactor.TwoFactorNavHostFragment
import com.welnemex.android.auth.twofactor.twoFactorNavigation
import com.welnemex.android.auth.twofactor.TwoFactorStartingState
import com.welnemex.android.common.navigation.CustomTabNavigator
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.ColorModeAttribute
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getColorModeFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.launchAuthyAppDownload
import com.welnemex.android.common.ui.welnemex.launchSendFeedback
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.Logs
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.databinding.ActivitySignInBinding
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.login.option.SignInOptionsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.signin.SignInIntentToLaunch
import com.welnemex.grip.signin.SignInNavigation
import com.welnemex.grip.signin.SignInStartupFragment
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.SignInViewState
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment
import com.welnemex.grip.user.enrollment.UserLookupFragment
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import com.welnemex.grip.user.recovery.RecoveryLookupByUsernameFragment
import com.welnemex.grip.user.recovery.RecoveryLookupFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyFragment
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.google.android.gms.common.api.ResolvableApiException
import java.util.UUID
import javax.inject.Inject

/**
 * Implements the dialog callbacks so that clicks on the sign-in dialog reach the view model.
 * Implements the two-factor callbacks so the nav host can report outcomes; each one is a one-line
 * forward to the view model.
 */
class SignInActivity : BaseActivity(), ViewStateConfirmationDialogFragment.Callbacks,
    SignInTwoFactorVerificationCallbacks {

    /**
     * Transition used when swapping fragments. SLIDE_FORWARD is the default in setCurrentFragment,
     * and NONE applies no custom animations at all.
     */
    private enum class Animation {
        SLIDE_FORWARD,
        SLIDE_BACKWARD,
        FADE,
        NONE
    }

    /**
     * Filled by activityComponent.inject in onCreate, so none of the injected fields may be read
     * before that call.
     */
    @Inject lateinit var googlePlayServicesUtil: GooglePlayServicesUtil
    @Inject lateinit var smartLockUtil: SmartLockUtil
    @Inject lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Assigned in onCreate. shouldHandleEvents, onResume, onPause and onBackPressed all read it,
     * so they rely on onCreate having run first.
     */
    private lateinit var viewModel: SignInViewModel
    private val views by viewBindings(ActivitySignInBinding::inflate)
    /**
     * Read from the theme only on the first render that shows the toolbar, and decides whether the
     * status bar uses light-status-bar flags.
     */
    private val toolbarColorMode by lazy { getColorModeFromAttr(R.attr.status_bar_mode) }

    /**
     * Both decorators start null. activityDecorators creates and caches them, and the forwarding
     * methods below dereference them with !!, so they assume that method has already run.
     */
    private var appUpdateCheckDecorator: AppUpdateCheckDecorator<SignInActivity>? =
        null
    private var verificationHandlingDecorator: VerificationHandlingDecorator<SignInActivity>? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the factory is used to build the view model and before onStart touches
        // googlePlayServicesUtil.
        activityComponent.inject(this)

        // With no extras or no key, recovery start defaults to false and the magic link id to
        // null. ViewModelProvider only calls the factory when no model exists yet, so after
        // recreation these values are not applied again.
        val startAtRecovery = intent.extras?.getBoolean(KEY_START_AT_RECOVERY) ?: false
        val recoveryMagicLinkId = intent.extras?.getString(KEY_RECOVERY_MAGIC_LINK_ID)?.let { MagicLinkId(it) }

        setContentView(R.layout.activity_sign_in)

        // The enter transition is set only on a fresh launch, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            window.enterTransition = ChangeBounds()
        }

        views.toolbar.toolbar.apply {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.icon_close)
            setNavigationIconColor(getColorIntFromAttr(R.attr.toolbar_button_color))
            setNavigationContentDescription(R.string.cancel_adding_profile)
            setNavigationOnClickListener(OnSingleClickListener.onSingleClick {
                // We no longer want to receive clicks as we're going to be destroyed
                setNavigationOnClickListener(null)
                // Closing the sign-in screen removes the partly signed-in local user, with
                // IncompleteSignIn as the reason.
                deleteLocalUser(reason = SignOutReason.IncompleteSignIn)
            })
        }
        setTitle(R.string.sign_in)
        views.backgroundImage.clearOverlayColor()

        // If the decorator has not been created yet, null == false is false, so the security
        // dialog is kept. It is cleared only when the decorator exists and reports no sync task in
        // progress.
        if (verificationHandlingDecorator?.isHandlingSyncTask() == false) {
            clearSecurityDialogIfExists()
        }

        viewModel = ViewModelProvider(this, viewModelFactory.create(startAtRecovery, recoveryMagicLinkId))[SignInViewModel::class.java]
        // Every emitted state goes through render, which is also where one-shot intents are
        // consumed.
        viewModel.viewState.observe(this, ::render)
        // A non-null reason deletes the local user; a null emission is ignored.
        viewModel.signOut.observe(this) { signOutData ->
            signOutData?.let { deleteLocalUser(reason = signOutData) }
        }
        // A resolvable exception from credential saving is handed to SmartLock for resolution; its
        // outcome comes back through onActivityResult.
        viewModel.startIntentForCredentialStorage.observe(this) { resolvableApiException ->
            resolvableApiException?.run { resolveCredentialStorage(this) }
        }

        // The top inset becomes toolbar top padding, and the side insets become toolbar margins,
        // so the toolbar background still reaches the top edge.
        windowInsetRepository.insets.observe(this, Observer { insets ->
            views.toolbar.toolbar.run {
                setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = insets.left
                    rightMargin = insets.right
                }
            }

            views.fragmentFrame.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // When toolbar is hidden, add the topMargin for the insets
                topMargin = if (views.toolbar.toolbar.isVisible) 0 else insets.top
                leftMargin = insets.left
                rightMargin = insets.right
            }

            // The bottom inset is applied as a margin on the whole container, lifting content
            // above the navigation bar.
            views.baseContainer.run {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.bottom
                }
            }
        })

        // After recreation the fragment manager restores the two-factor host. renderStep skips it
        // because its class already matches, so its navigation graph has to be set again here from
        // the current step.
        val viewState = viewModel.viewState.value
        val currentStep = viewState.step
        val currentFragment = currentFragment() as? TwoFactorNavHostFragment
        if (currentStep is SignInStep.TwoFactorFlow && currentFragment != null) {
            setTwoFactorFragmentNavigationGraph(
                twoFactorStep = currentStep.entryPoint,
                currentFragment = currentFragment
            )
        }
    }

    /**
     * Checked on every start. Test runs skip the Play Services install prompt.
     */
    override fun onStart() {
        super.onStart()
        val application = application as GripApplication
        if (!application.isApplicationTestRun) {
            with(googlePlayServicesUtil) {
                if (!isInstalled(this@SignInActivity)) {
                    promptToInstall(this@SignInActivity)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the credential storage resolution
        if (requestCode == 789) {
            // Only logs the result; the sign-in flow itself does not change here.
            smartLockUtil.logCredentialStorageResolutionResult(resultCode)
        }
    }

    /**
     * With the toolbar showing, the status bar is transparent. Without it, the status bar is black
     * with alpha 51 of 255, about 20% opaque.
     */
    private fun statusBarColor(toolbarShowing: Boolean): Int {
        return if (toolbarShowing) Color.TRANSPARENT else ColorUtils.setAlphaComponent(Color.BLACK, 51)
    }

    fun render(viewState: SignInViewState) {

        // The step is rendered first, so the fragment for this state is in place before toolbar,
        // dialog and navigation handling.
        renderStep(viewState.step, viewState.recoveryLookupState)

        window.statusBarColor = statusBarColor(viewState.showingToolbar)

        // A DARK toolbar mode adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and LIGHT mode leaves it off.
        // A hidden toolbar always uses just the edge-to-edge flags.
        if (viewState.showingToolbar) {
            showActionBar()
            views.baseContainer.systemUiVisibility = when (toolbarColorMode) {
                ColorModeAttribute.DARK -> EDGE_TO_EDGE_VISIBILITY_FLAGS or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                ColorModeAttribute.LIGHT -> EDGE_TO_EDGE_VISIBILITY_FLAGS
            }
        } else {
            hideActionBar()
            views.baseContainer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS
        }

        // Shows, updates or dismisses the dialog under TAG_DIALOG; its clicks come back through
        // onDialogClicked.
        renderConfirmationDialog(viewState.dialog, TAG_DIALOG)

        // EXIT_APP only finishes. DASHBOARD starts MainActivity and finishes with RESULT_OK
        // through onLoginFinished.
        viewState.finishAndNavigate?.let {
            when (it) {
                SignInNavigation.EXIT_APP -> finish()
                SignInNavigation.DASHBOARD -> {
                    Logs.logMessage("Routing to MainActivity from SignIn")
                    onLoginFinished(MainActivity.createIntent(this))
                }
            }
        }

        // Whichever branch runs, even none, the intent is then marked consumed, so a later render
        // of a similar state does not launch it again.
        viewState.intentToLaunch?.let {
            if (it is SignInIntentToLaunch.SendFeedback) {
                launchSendFeedback(it.diagnosticReport.supportEmails, it.diagnosticReport.report)
            } else if (it is SignInIntentToLaunch.CallInstitution) {
                callPhoneNumber(it.phoneNumber)
            } else if (it is SignInIntentToLaunch.AuthyDownloadLink) {
                launchAuthyAppDownload()
            }
            viewModel.onIntentToLaunchConsumed()
        }
    }

    /**
     * Each branch compares the class of the tagged fragment against the step. Rendering the same
     * step again is a no-op that keeps the fragment and its state. For example, Welcome fades in
     * after Startup but slides backward after any other fragment, such as Credentials.
     */
    private fun renderStep(step: SignInStep, recoveryLookupState: SignInRecoveryLookupModelState) {
        val currentFragment = currentFragment()
        when (step) {
            SignInStep.Startup -> {
                if (currentFragment !is SignInStartupFragment) {
                    setCurrentFragment(SignInStartupFragment.newInstance(), Animation.NONE)
                }
            }
            SignInStep.Welcome -> {
                if (currentFragment !is SignInWelcomeFragment) {
                    val animation = when (currentFragment) {
                        is SignInStartupFragment -> Animation.FADE
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(SignInWelcomeFragment.newInstance(), animation)
                }
            }
            // The three agreement steps share one fragment, so moving between them does not
            // replace it.
            SignInStep.PreCredentialsEula, SignInStep.EnrollmentEula, SignInStep.PostVerificationEula -> {
                if (currentFragment !is SignInUserAgreementFragment) {
                    setCurrentFragment(SignInUserAgreementFragment.newInstance())
                }
            }
            // Credentials slides forward from Welcome or the agreement screen, and backward from
            // anything else, for example returning from UserLookup.
            SignInStep.Credentials -> {
                if (currentFragment !is SignInCredentialsFragment) {
                    val animation = when (currentFragment) {
                        is SignInWelcomeFragment,
                        is SignInUserAgreementFragment -> Animation.SLIDE_FORWARD
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(SignInCredentialsFragment.newInstance(), animation)
                }
            }
            // Both question steps share one fragment; the same pairing applies to the two options
            // steps below.
            SignInStep.BillPayQuestions, SignInStep.Questions -> {
                if (currentFragment !is SignInQuestionsFragment) {
                    setCurrentFragment(SignInQuestionsFragment.newInstance())
                }
            }
            is SignInStep.TwoFactorFlow -> {
                // setCurrentFragment commits with commitNow, so the host is attached before its
                // navController is given a graph.
                if (currentFragment !is TwoFactorNavHostFragment) {
                    val twoFactorFragment = TwoFactorNavHostFragment()
                    setCurrentFragment(twoFactorFragment)
                    setTwoFactorFragmentNavigationGraph(step.entryPoint, twoFactorFragment)
                }
            }
            SignInStep.PasswordManagement -> {
                if (currentFragment !is SignInPasswordManagementFragment) {
                    setCurrentFragment(SignInPasswordManagementFragment.newInstance())
                }
            }
            SignInStep.UsernameManagement -> {
                if (currentFragment !is SignInUsernameManagementFragment) {
                    setCurrentFragment(SignInUsernameManagementFragment.newInstance())
                }
            }
            SignInStep.BillPayQuery -> {
                if (currentFragment !is SignInBillPayQueryFragment) {
                    setCurrentFragment(SignInBillPayQueryFragment())
                }
            }
            SignInStep.BillPayCredentials -> {
                if (currentFragment !is SignInBillPayCredentialsFragment) {
                    setCurrentFragment(SignInBillPayCredentialsFragment())
                }
            }
            SignInStep.Profile -> {
                if (currentFragment !is SignInAggregationUserProfileFragment) {
                    setCurrentFragment(SignInAggregationUserProfileFragment.newInstance())
                }
            }
            SignInStep.Passcode -> {
                if (currentFragment !is SignInCreatePasscodeFragment) {
                    setCurrentFragment(SignInCreatePasscodeFragment.newInstance())
                }
            }
            SignInStep.BillPayOptions, SignInStep.Options -> {
                if (currentFragment !is SignInOptionsFragment) {
                    setCurrentFragment(SignInOptionsFragment.newInstance())
                }
            }
            // UserLookup slides forward only when coming from Credentials.
            SignInStep.UserLookup -> {
                if (currentFragment !is UserLookupFragment) {
                    val animation = when (currentFragment) {
                        is SignInCredentialsFragment -> Animation.SLIDE_FORWARD
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(UserLookupFragment.newInstance(), animation)
                }
            }
            SignInStep.EnrollmentCredentials -> {
                if (currentFragment !is EnrollmentCredentialsFragment) {
                    setCurrentFragment(EnrollmentCredentialsFragment.newInstance())
                }
            }
            SignInStep.RecoveryLookup -> {
                // lazy means the animation is worked out only if a replacement actually happens.
                val animation = lazy {
                    when (currentFragment) {
                        is SignInCredentialsFragment -> Animation.SLIDE_FORWARD
                        else -> Animation.SLIDE_BACKWARD
                    }
                }

                // Within the same RecoveryLookup step, a Right value shows the username lookup and
                // a Left value shows the account lookup. Switching sides therefore replaces the
                // fragment even though the step is unchanged.
                when (val lookupInfo = recoveryLookupState.lookupInfo) {
                    is Either.Right -> {
                        val username = lookupInfo.value
                        if (currentFragment !is RecoveryLookupByUsernameFragment) {
                            // Created through the manager's fragmentFactory, so a custom factory
                            // installed on it can construct the fragment; the other recovery
                            // fragments below are built the same way.
                            val fragment = supportFragmentManager.fragmentFactory.instantiate(
                                classLoader,
                                RecoveryLookupByUsernameFragment::class.java.name
                            ) as RecoveryLookupByUsernameFragment
                            setCurrentFragment(fragment, animation.value)
                        }
                    }
                    is Either.Left -> {
                        val accountInfo = lookupInfo.value
                        if (currentFragment !is RecoveryLookupFragment) {
                            setCurrentFragment(RecoveryLookupFragment.newInstance(), animation.value)
                        }
                    }
                }
            }
            SignInStep.RecoveryMagicLinkChannelSelection -> {
                if (currentFragment !is RecoveryMagicLinkChannelSelectionFragment) {
                    val fragment = supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkChannelSelectionFragment::class.java.name
                    ) as RecoveryMagicLinkChannelSelectionFragment
                    setCurrentFragment(fragment)
                }
            }
            SignInStep.RecoveryMagicLinkSent -> {
                if (currentFragment !is RecoveryMagicLinkSentFragment) {
                    val fragment = supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkSentFragment::class.java.name
                    ) as RecoveryMagicLinkSentFragment
                    setCurrentFragment(fragment)
                }
            }
            SignInStep.RecoveryMagicLinkVerify -> {
                if (currentFragment !is RecoveryMagicLinkVerifyFragment) {
                    val fragment = supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkVerifyFragment::class.java.name
                    ) as RecoveryMagicLinkVerifyFragment
                    setCurrentFragment(fragment)
                }
            }
            SignInStep.RecoveryResetPassword -> {
                if (currentFragment !is RecoveryPasswordResetFragment) {
                    setCurrentFragment(RecoveryPasswordResetFragment.newInstance())
                }
            }
        }
    }

    /**
     * Maps the entry step to a starting state. The three verify-code steps copy their enrollment
     * and delivery fields with RETURNING_USER and a null authentication code. The selection-screen
     * steps map to VerificationMethodSelection, and the enrollment steps map to EnrollmentNeeded.
     */
    private fun setTwoFactorFragmentNavigationGraph(
        twoFactorStep: TwoFactorEntryStep,
        currentFragment: TwoFactorNavHostFragment,
    ) {
        val entryState = when (twoFactorStep) {
            is TwoFactorEntryStep.NewUserEnrollmentVerifyCode ->
                TwoFactorStartingState.VerificationCodeSent(
                    enrollmentId = twoFactorStep.enrollmentId,
                    authMethod = twoFactorStep.authMethod,
                    deliveryMethod = twoFactorStep.deliveryMethod,
                    email = twoFactorStep.email,
                    phone = twoFactorStep.phone,
                    nickname = twoFactorStep.nickname,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER,
                    authenticationCode = null,
                )
            is TwoFactorEntryStep.LoginVerifyCode ->
                TwoFactorStartingState.VerificationCodeSent(
                    enrollmentId = twoFactorStep.enrollmentId,
                    authMethod = twoFactorStep.authMethod,
                    deliveryMethod = twoFactorStep.deliveryMethod,
                    email = twoFactorStep.email,
                    phone = twoFactorStep.phone,
                    nickname = twoFactorStep.nickname,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER,
                    authenticationCode = null,
                )
            is TwoFactorEntryStep.RecoveryVerifyCode ->
                TwoFactorStartingState.VerificationCodeSent(
                    enrollmentId = twoFactorStep.enrollmentId,
                    authMethod = twoFactorStep.authMethod,
                    deliveryMethod = twoFactorStep.deliveryMethod,
                    email = twoFactorStep.email,
                    phone = twoFactorStep.phone,
                    nickname = twoFactorStep.nickname,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER,
                    authenticationCode = null,
                )
            TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen,
            TwoFactorEntryStep.LoginTwoFactorSelectionScreen,
            TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen ->
                TwoFactorStartingState.VerificationMethodSelection
            TwoFactorEntryStep.LoginUserTwoFactorEnrollment,
            TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment,
            TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment ->
                TwoFactorStartingState.EnrollmentNeeded
        }

        // Builds and installs the graph on the host's controller, replacing any graph it had.
        currentFragment.navController.setTwoFactorNavigationGraph(entryState)
    }

    /**
     * Returns null before the first step has been rendered, and every fragment check then falls
     * through to a replacement.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(TAG_CURRENT_FRAGMENT)
    }

    /**
     * Replaces the frame's content under the shared tag without adding to the back stack, so back
     * presses go through the view model instead. commitNow makes the new fragment visible to
     * currentFragment() on the very next render.
     */
    private fun setCurrentFragment(fragment: Fragment, animation: Animation = Animation.SLIDE_FORWARD) {
        val transaction = supportFragmentManager.beginTransaction()
        when (animation) {
            Animation.SLIDE_FORWARD -> transaction.setCustomAnimations(
                R.anim.signin_slide_in_from_right, R.anim.signin_slide_out_to_left,
                R.anim.signin_slide_in_from_right, R.anim.signin_slide_out_to_left)
            Animation.SLIDE_BACKWARD -> transaction.setCustomAnimations(
                R.anim.signin_slide_in_from_left, R.anim.signin_slide_out_to_right,
                R.anim.signin_slide_in_from_left, R.anim.signin_slide_out_to_right)
            Animation.FADE -> transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out)
            Animation.NONE -> {}
        }
        transaction.replace(R.id.fragment_frame, fragment, TAG_CURRENT_FRAGMENT).commitNow()
    }

    /**
     * Returns the root container of the layout, which also carries the bottom inset margin.
     */
    override fun coordinator(): CoordinatorLayout {
        return views.baseContainer
    }

    /**
     * Starts the next screen, then reports RESULT_OK, then finishes this one.
     */
    private fun onLoginFinished(intent: Intent) {
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only the sign-in dialog is routed to the view model; dialogs with other tags go to the base
     * handling.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        if (tag == TAG_DIALOG) {
            viewModel.onSignInDialogClicked(type)
        } else {
            super.onDialogClicked(type, tag)
        }
    }

    /**
     * Every cancellation is sent to the view model, whatever its tag.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onSignInDialogCancelled()
    }

    /**
     * Instances are created once and cached in the fields, so repeated calls return the same
     * objects that the !! forwarders use. The verification decorator comes first in the list.
     */
    override fun activityDecorators(): List<ActivityDecorator<*>> {
        val verificationHandlingDecorator =
            verificationHandlingDecorator ?: VerificationHandlingDecorator(this, bus)
        val appUpdateCheckDecorator = appUpdateCheckDecorator ?: AppUpdateCheckDecorator(this, appUpdateManager, bus, false)
        this.verificationHandlingDecorator = verificationHandlingDecorator
        this.appUpdateCheckDecorator = appUpdateCheckDecorator
        return mutableListOf(verificationHandlingDecorator, appUpdateCheckDecorator)
    }

    /**
     * Whether events are handled is decided entirely by the view model's current state.
     */
    override fun shouldHandleEvents(): Boolean = viewModel.shouldHandleEvents()
    override fun onTwoFactorVerificationComplete(username: String) {
        viewModel.onTwoFactorVerificationComplete(username)
    }
    override fun onTwoFactorSuccessHideToolbar() {
        viewModel.onTwoFactorSuccessHideToolbar()
    }
    override fun existingUserFound(localId: UUID) {
        viewModel.onTwoFactorExistingUserFound(localId)
    }
    override fun onTwoFactorNeedsHighRiskAuth() {
        viewModel.handleTwoFactorHighRiskAuthResponse()
    }
    override fun onTwoFactorUserUnAuthorized() {
        viewModel.handleTwoFactorUnauthorizedUser()
    }
    override fun onTwoFactorEnrollmentInvalidPhoneNumber() {
        viewModel.handleTwoFactorEnrollmentInvalidPhoneNumber()
    }

    override fun onTwoFactorRestartAuth() {
        viewModel.handleTwoFactorRestartAuth()
    }

    /**
     * Listener and bus registration is paired with the unregistration in onPause, so both are
     * active only while the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.nuDetectManager.registerListeners(this)
        bus.registerForReplay(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.nuDetectManager.unregisterListeners()
        bus.unregister(this)
    }

    /**
     * Inside the two-factor flow, back first pops its own navigation stack. Only when nothing was
     * popped, or no two-factor host is current, does the view model handle back. For example, on
     * the flow's start destination popBackStack returns false and the view model decides.
     */
    override fun onBackPressed() {
        val nav = (currentFragment() as? TwoFactorNavHostFragment)?.navController
        if (nav?.popBackStack() != true) {
            viewModel.onBackPressed()
        } // else ignore
    }

    /**
     * The base handling runs first, then the verification decorator; the same order applies to the
     * two methods below.
     */
    override fun onQuestionsAnswered(taskId: String, challenges: MutableList<ChallengeVo>) {
        super.onQuestionsAnswered(taskId, challenges)
        verificationHandlingDecorator!!.onQuestionsAnswered(taskId, challenges)
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        super.onOptionSelected(taskId, selectedOption)
        verificationHandlingDecorator!!.onOptionSelected(taskId, selectedOption)
    }

    override fun onPasswordVerified(taskId: String, username: String, password: String, institutionId: InstitutionId) {
        super.onPasswordVerified(taskId, username, password, institutionId)
        verificationHandlingDecorator!!.onPasswordVerified(taskId, username, password, institutionId)
    }

    /**
     * Relies on activityDecorators having created the update decorator.
     */
    override fun onUpdateApp() {
        appUpdateCheckDecorator!!.updateApp()
    }

    private fun resolveCredentialStorage(resolvableApiException: ResolvableApiException) {
        smartLockUtil.resolveCredentialStorage(this, resolvableApiException)
    }

    /**
     * The custom-tab navigator is registered on the provider before the graph is built, so
     * destinations using it can be resolved. The start arguments depend on the state:
     * EnrollmentNeeded gives ENROLLMENT with all fields null, method selection gives
     * RETURNING_USER_METHOD_SELECTION, and a sent code passes its fields through with the
     * enrollment id unwrapped to its id.
     */
    private fun NavController.setTwoFactorNavigationGraph(startingState: TwoFactorStartingState) {
        navigatorProvider.addNavigator(
            CustomTabNavigator(
                this@SignInActivity,
                this@SignInActivity.getColorIntFromAttr(R.attr.toolbar_color),
                R.style.AppTheme_Dialog,
                R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
                R.string.ok,
            ),
        )
        this.setGraph(
            NavGraphBuilder(
                provider = this.navigatorProvider,
                id = R.id.two_factor_nav_graph,
                startDestination = TwoFactorDestinations.startingDestinationId
            ).apply { twoFactorNavigation() }.build(),
            when (startingState) {
                TwoFactorStartingState.EnrollmentNeeded -> TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                    enrollmentId = null,
                    authMethod = null,
                    deliveryMethod = null,
                    email = null,
                    phone = null,
                    nickname = null,
                    entryPoint = TwoFactorEntryPoint.ENROLLMENT,
                    authenticationCode = null,
                )
                TwoFactorStartingState.VerificationMethodSelection -> TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                    enrollmentId = null,
                    authMethod = null,
                    deliveryMethod = null,
                    email = null,
                    phone = null,
                    nickname = null,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION,
                    authenticationCode = null,
                )
                is TwoFactorStartingState.VerificationCodeSent -> TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                    enrollmentId = startingState.enrollmentId.id,
                    authMethod = startingState.authMethod,
                    deliveryMethod = startingState.deliveryMethod,
                    email = startingState.email,
                    phone = startingState.phone,
                    nickname = startingState.nickname,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER,
                    authenticationCode = startingState.authenticationCode,
                )
            }.toBundle()
        )
    }

    companion object {
        /**
         * The extra keys are private, so intents carrying them are built only by the factory
         * methods below.
         */
        private const val KEY_START_AT_RECOVERY = "startAtRecovery"
        private const val KEY_RECOVERY_MAGIC_LINK_ID = "recoveryMagicLinkId"
        /**
         * The single tag under which the visible step fragment is stored and looked up.
         */
        private const val TAG_CURRENT_FRAGMENT = "currentFragment"
        const val TAG_DIALOG = "signInDialog"

        @JvmStatic
        fun generateStartIntent(context: Context): Intent =
            Intent(context, SignInActivity::class.java)

        /**
         * Sets the recovery flag that onCreate reads and hands to the view model factory.
         */
        fun generateAccountRecoveryIntent(context: Context): Intent =
            generateStartIntent(context)
                .putExtra(KEY_START_AT_RECOVERY, true)

        /**
         * Builds on the recovery intent, so a magic-link launch also has the recovery flag set to
         * true.
         */
        fun generateAccountRecoveryMagicLinkIntent(
            context: Context,
            magicLinkId: MagicLinkId,
        ): Intent =
            generateAccountRecoveryIntent(context)
                .putExtra(KEY_RECOVERY_MAGIC_LINK_ID, magicLinkId.id)

        /**
         * Lays content out behind the system bars; the insets observer in onCreate puts the needed
         * padding and margins back.
         */
        private const val EDGE_TO_EDGE_VISIBILITY_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}
