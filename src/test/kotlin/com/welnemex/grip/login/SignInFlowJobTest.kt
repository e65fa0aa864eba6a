/*
 * Runs the sign-in view model end to end against the signed-in bank server. It uses real SQLite
 * tables, shared preferences and an OkHttp client with the authentication interceptor. It covers
 * sign-in with credentials, security questions and separate bill pay credentials; passcode
 * creation; enrolling a new member; and account recovery by a mailed link. Sign-in, recovery and
 * enrollment all report success to one processor, which stores the user and token and calls the
 * counting sync, so tests can check the stored user and the number of syncs. Biometrics, fraud
 * detection and the existing-user check report nothing. Tests wait with awaitIdle, and stop closes
 * the bank and the database.
 */
package com.welnemex.grip.login

import android.app.Activity
import android.content.Context
import arrow.core.None
import arrow.core.right
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.testDatabase
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payment.settle
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.signin.SignInNavigation
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.usecase.UserRecoveryService
import bankserver.text
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.FlowTaskExecutorFactory
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing in with username and password (and the institution's security
 * questions when it asks them, and bill pay's own credentials), then creating the passcode;
 * enrolling a new user; and recovering the account by a mailed link; through the sign-in view
 * model, the app's sign-in, enrollment and recovery services and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFlowJobTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its api helper builds each service's API over the given client; stop closes it after each
     * test.
     */
    private val bank = SignedInBank("sign-in-flow")
    private val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
    /**
     * A blank local user entry is created and added first; its localId keys the user DAO and the
     * agreement, passcode and bill pay stores, so they all belong to the same local user.
     */
    private val localUser = userManager.createBlankUserEntry().also { userManager.addUser(it) }
    private val tokenTable = TokenTable(TrampolineSchedulers)
    private val userTable = UserTable(TrampolineSchedulers)
    private val institutionTable = InstitutionTable(TrampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(TrampolineSchedulers)
    private val manager = testDatabase(tokenTable, userTable, institutionTable, institutionLinkTable)
    private val users = SqliteUserLocalDataSource(SqliteUserDao(userManager, localUser.localId(), manager, userTable))
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
    /**
     * Every member is the interface's default implementation.
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    /**
     * The interceptor reads the token store and time through lambdas and sends fixed client
     * values; every API below shares this client, and so this interceptor over the same token
     * store.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()
    private val dispatchers = object : DispatcherProvider {}
    private val taskManager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
        object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
        dispatchers,
    )

    /** Stores the signed-in user and its token and starts a sync, as the session's processor does. */
    private val processor = object : SignInSuccessProcessor {
        // Serves sign-in, recovery and enrollment alike. It stores the jwt only when one is given,
        // and it runs sync after the user is stored. sync is declared further down; that works
        // because it is read only when this runs, after construction. It always returns success.
        override fun processSuccess(
            user: UserVo,
            timeBasedPasscodeConfiguration: com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration,
            primaryInstitutionId: com.welnemex.android.institution.model.InstitutionId?,
            jwt: String?,
            taskId: String?,
        ) = run {
            users.updateUser(user)
            jwt?.let { tokens.updateHighPriorityJwt(it, time.elapsedRealtime()) }
            sync.sync()
            Unit.right()
        }
    }
    /**
     * The existing-user detector always answers None, so no sign-in finds an earlier signed-in
     * user.
     */
    private val signInService = SignInService.newInstance(
        bank.api(SignInApi::class.java, SignInApi, client),
        tokens,
        object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None },
        taskManager,
        processor,
    )
    /**
     * The institution store that sync writes into and that the view model observes; the link DAO
     * shares the database and time provider.
     */
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            manager,
            SqliteInstitutionLinkLocalDataSource(SqliteInstitutionLinkDao(manager, institutionLinkTable, time)),
            institutionTable,
        )
    )
    private val eulaManager = EulaManager(context, localUser.localId())
    /**
     * Counts sync calls: the view model's start makes one and each successful sign-in adds
     * another, which is what the tests' asserts of 1 and 2 rely on.
     */
    private var syncs = 0

    /** The bank's institution, which the app's sync stores. */
    private var servedInstitution = testPrimaryInstitution().copy(id = InstitutionId(bank.server.bank.institutionId))
    /**
     * Each sync stores servedInstitution as the primary institution. It is a var, so a test can
     * change the institution's abilities before building its view model, and the next sync serves
     * the changed one.
     */
    private val sync = object : SyncUtil { override fun sync() { syncs++; runBlocking { institutions.updatePrimaryInstitution(servedInstitution) } } }
    /**
     * Reports no biometrics on the device; creating a prompt throws, so any attempt to reach one
     * fails the test.
     */
    private val noBiometrics = object : BiometricUtil {
        override fun isBiometricAuthAvailableOnDevice() = false
        override fun hasEnrolledBiometricsOnDevice() = false
        override fun authenticate(biometricPrompt: androidx.biometric.BiometricPrompt, isEnablingBiometrics: Boolean) = Unit
        override fun createBiometricPrompt(callback: BiometricUtil.BiometricCallback, fragment: androidx.fragment.app.Fragment) =
            throw UnsupportedOperationException()
        override fun createBiometricPrompt(callback: BiometricUtil.BiometricCallback, activity: androidx.fragment.app.FragmentActivity) =
            throw UnsupportedOperationException()
        override fun enrollBiometricsOnDevice(context: Context) = Unit
    }
    /**
     * Biometric sign-in to the app is off, and both setters do nothing.
     */
    private val biometricSettings = object : InAppBiometricAuthManager {
        override fun enabledBiometricsToAuthIntoApp() = false
        override fun setBiometricAuthIntoApp(enabled: Boolean) = Unit
        override fun setHasPromptedUserForBiometricAuthIntoApp(prompted: Boolean) = Unit
    }
    /**
     * Every flow set-up and listener call does nothing.
     */
    private val noFraudDetection = object : NuDetectManager {
        override fun initializeSignInFlow() = Unit
        override fun initializeUserEnrollmentFlow() = Unit
        override fun initializeAccountRecoveryByUsernameFlow() = Unit
        override fun initializeAccountRecoveryBySsnFlow() = Unit
        override fun getPayload() = ""
        override fun registerListeners(activity: Activity) = Unit
        override fun unregisterListeners() = Unit
    }
    private val passcodeManager = PasscodeManager(context, localUser.localId())

    /**
     * Recovery shares the processor, task manager and token store with sign-in, so a finished
     * recovery stores its user the same way.
     */
    private val recoveryService = UserRecoveryService.newInstance(
        bank.api(UserRecoveryApi::class.java, UserRecoveryApi, client), bank.errorHandler, taskManager, processor, tokens
    )
    /**
     * A fixed device id and info; the direct recovery test sends them with its magic link request.
     */
    private val device = object : DeviceProvider {
        override fun deviceId() = DeviceId("device-1")
        override fun deviceInfo() = DeviceInfo("Pixel", "Google", "Android", "15", "1.0", null, null, "phone", "grip-test")
    }

    private val enrollmentService = UserEnrollmentService.newInstance(
        bank.api(UserEnrollmentApi::class.java, UserEnrollmentApi, client), tokens, bank.errorHandler, taskManager, processor
    )

    /** A bill pay sign-in task only ends; its events store nothing. */
    private val taskEvents = object : TaskEventDependencies {
        // Only the current user and the institution store are given; reading any other dependency
        // calls notUsed, which throws IllegalStateException.
        override val requireCurrentUserUseCase = RequireCurrentUserUseCase(users)
        override val institutionLocalDataSource = institutions
        override val transferLocalDataSource get() = notUsed()
        override val transferAccountLocalDataSource get() = notUsed()
        override val syncStatusModel get() = notUsed()
        override val developerOptionsManager get() = notUsed()
        override val accountLocalDataSource get() = notUsed()
        override val depositAccountLocalDataSource get() = notUsed()
        override val depositLocalDataSource get() = notUsed()
        override val transactionLocalDataSource get() = notUsed()
        override val tagLocalDataSource get() = notUsed()
        override val syncRunner get() = notUsed()
        override val syncTimingCoordinator get() = notUsed()
    }
    /**
     * Bill pay sign-in goes through account creation, which runs a flow task on the bank's task
     * API with the task events above.
     */
    private val billPaySignIn = BillPaySignInUseCase(
        CreateAccountUseCase(
            bank.api(AccountApi::class.java, AccountApi, client),
            RequireCurrentUserUseCase(users),
            RequirePrimaryInstitutionUseCase(institutions),
            bank.errorHandler,
            FlowTaskExecutorFactory(bank.api(TaskApi::class.java, TaskApi, client), taskManager, taskEvents, bank.errorHandler),
        )
    )

    private fun notUsed(): Nothing = error("a bill pay sign-in's task events use no store")

    /**
     * The default view model that most tests drive; tests that start at recovery, or change the
     * institution first, build their own with signInViewModel.
     */
    private val viewModel = signInViewModel()

    /**
     * Builds a view model on the shared stores and services: startAtRecovery starts it at the
     * recovery lookup, and a magicLinkId opens it as that recovery link would. Each call makes its
     * own agreement-acceptance and two-factor use cases over the same client.
     */
    private fun signInViewModel(startAtRecovery: Boolean = false, magicLinkId: MagicLinkId? = null) = SignInViewModel(
        ObserveNullablePrimaryInstitutionUseCase(institutions),
        signInService,
        GetCurrentUserUseCase(users),
        recoveryService,
        enrollmentService,
        device,
        eulaManager,
        UpdateEulaAcceptance(
            bank.api(UserAgreementApi::class.java, UserAgreementApi, client),
            RequireCurrentUserUseCase(users),
            eulaManager,
            taskManager,
        ),
        sync,
        passcodeManager,
        noBiometrics,
        biometricSettings,
        HasSeparateBillPayManager(context, localUser.localId()),
        billPaySignIn,
        SmartLockUtil(context),
        noFraudDetection,
        GetTwoFactorEnrollmentsUseCase(
            KtorTwoFactorNetworkService(HttpClient(OkHttp) { expectSuccess = false; engine { preconfigured = client } }, bank.errorHandler),
            TwoFactorEnrollmentsRepository(),
            dispatchers,
        ),
        users,
        dispatchers,
        startAtRecovery = startAtRecovery,
        recoveryMagicLinkId = magicLinkId,
    )

    /**
     * Both the bank and the database belong to this test instance, and both are closed after each
     * test.
     */
    @After
    fun stop() {
        bank.close()
        manager.closeDatabase()
    }

    /**
     * Two readers of the current view state: this one for the default view model, and the
     * extension below for any view model a test builds.
     */
    private fun state() = viewModel.viewState.value

    private fun SignInViewModel.state() = viewState.value

    /**
     * Settles pending work up to 100 times and stops early once done() holds. It returns quietly
     * even if done() never holds, which is why each test asserts the state it waited for
     * afterwards.
     */
    private fun awaitIdle(done: () -> Boolean) {
        repeat(100) {
            settle()
            if (done()) return
        }
    }

    @Test
    fun signingInLeadsToThePasscodeAndThenTheDashboard() = runBlocking {
        // Waits for the start-up work to reach the credentials step.
        awaitIdle { state().step == SignInStep.Credentials }
        assertEquals(SignInStep.Credentials, state().step)

        viewModel.updateUsername("alice")
        viewModel.updatePassword("alice-pass-1")
        viewModel.submitCredentials()
        awaitIdle { state().step == SignInStep.Passcode }
        assertEquals(SignInStep.Passcode, state().step)
        assertEquals(2, syncs) // the start's and the signed-in user's

        "1234".forEach { viewModel.onDigitEntered(it.digitToInt()) }
        "1234".forEach { viewModel.onDigitEntered(it.digitToInt()) }
        // The same four digits entered twice create and confirm the passcode; the finished flow
        // navigates to the dashboard, stores the passcode on the user and clears
        // shouldShowPasscode.
        awaitIdle { state().finishAndNavigate != null }
        assertEquals(SignInNavigation.DASHBOARD, state().finishAndNavigate)
        assertEquals("1234", users.getUser()?.passcode)
        assertFalse(passcodeManager.shouldShowPasscode)
    }

    @Test
    fun securityQuestionsAnsweredWrongStayWithTheirErrorAndAnsweredRightLeadToThePasscode() {
        awaitIdle { state().step == SignInStep.Credentials }
        viewModel.updateUsername("erin")
        viewModel.updatePassword("erin-pass-5")
        viewModel.submitCredentials()
        // This user's institution asks security questions, so submitting the credentials leads to
        // the questions step, with the bank's two questions in order.
        awaitIdle { state().step == SignInStep.Questions }
        assertEquals(
            listOf("What was the name of your first pet?", "In what city were you born?"),
            state().questionsState.questions,
        )

        viewModel.onQuestionsAnswered(listOf("Rex", "Shelbyville"))
        awaitIdle { state().questionsState.error != null }
        assertEquals(SignInStep.Questions, state().step)
        // asText resolves the resource id, so both sides compare as the same displayed string.
        assertEquals(R.string.sign_in_incorrect_answers.asText(), state().questionsState.error?.provideString(context))

        // Accepted with the pet's name in lower case and the city padded with spaces, so the
        // answer check takes at least that form.
        viewModel.onQuestionsAnswered(listOf("rex", " Springfield "))
        awaitIdle { state().step == SignInStep.Passcode }
        assertEquals(SignInStep.Passcode, state().step)
        assertEquals("erin", runBlocking { users.getUser() }?.username)
    }

    @Test
    fun wrongCredentialsStayOnTheFormWithTheirErrorAndNoPassword() {
        awaitIdle { state().step == SignInStep.Credentials }
        viewModel.updateUsername("alice")
        viewModel.updatePassword("wrong")
        viewModel.submitCredentials()
        // Waits on errorMessage but asserts on the error's resolved string; the failure also
        // clears the password field.
        awaitIdle { state().credentialsState.errorMessage != null }

        assertEquals(SignInStep.Credentials, state().step)
        assertEquals(R.string.sign_in_incorrect_credentials.asText(), state().credentialsState.error?.provideString(context))
        assertEquals("", state().credentialsState.password)
        assertEquals(1, syncs) // the start's only
    }

    @Test
    fun aConfirmationThatDoesNotMatchStartsThePasscodeOver() {
        awaitIdle { state().step == SignInStep.Credentials }
        viewModel.updateUsername("alice")
        viewModel.updatePassword("alice-pass-1")
        viewModel.submitCredentials()
        awaitIdle { state().step == SignInStep.Passcode }

        "1234".forEach { viewModel.onDigitEntered(it.digitToInt()) }
        "4321".forEach { viewModel.onDigitEntered(it.digitToInt()) }
        // A mismatched confirmation needs no wait for the server, so one settle is enough here.
        settle()

        // The digit count goes back to zero and the mismatch message shows, with no navigation, so
        // the user enters the passcode again from the start.
        assertEquals(0, state().passcodeState.enteredDigits)
        assertEquals(context.getString(R.string.passcode_did_not_match), state().passcodeState.error?.provideString(context))
        assertEquals(null, state().finishAndNavigate)
    }

    @Test
    fun recoveryByUsernameMailsALinkThatLeadsToTwoFactor() {
        /** Recovers [username] by the mailed link and answers the two-factor step that the opened link leads to. */
        fun recover(username: String): SignInStep {
            // Each recovery builds its own view model that starts at the recovery lookup.
            val recovery = signInViewModel(startAtRecovery = true)
            settle()
            assertEquals(SignInStep.RecoveryLookup, recovery.state().step)

            // Try another way is followed by a username and an email, which the next two calls
            // fill in.
            recovery.onRecoveryUserLookupTryAnotherWayClicked()
            recovery.onRecoveryUserLookupUsernameUpdated(username)
            recovery.onRecoveryUserLookupEmailUpdated("$username@mail.example")
            recovery.onRecoveryUserLookupNextClicked()
            awaitIdle { recovery.state().step == SignInStep.RecoveryMagicLinkChannelSelection }
            // The masked email offered for the channel is compared later with the value that the
            // sent screen shows.
            val maskedEmail = recovery.state().recoveryMagicLinkChannelSelectionState.maskedEmail!!

            // Takes the server's magic link keys before sending, so the one new key afterwards is
            // this recovery's link; single() fails if none or more than one appeared.
            val links = bank.server.bank.magicLinks.keys.toSet()
            recovery.onRecoveryMagicLinkChannelSelectionEmailSelected()
            awaitIdle { recovery.state().step == SignInStep.RecoveryMagicLinkSent }
            assertEquals(maskedEmail, recovery.state().recoveryMagicLinkSentState.maskedValue)

            val link = MagicLinkId((bank.server.bank.magicLinks.keys - links).single())
            // A second view model opened with that link acts as following it, and it reaches a
            // two-factor step.
            val opened = signInViewModel(startAtRecovery = true, magicLinkId = link)
            awaitIdle { opened.state().step is SignInStep.TwoFactorFlow }
            return opened.state().step
        }
        // a user without two-factor sets it up; one with an enrolled email chooses it, listed by the recovery's token
        assertEquals(SignInStep.TwoFactorFlow(TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment), recover("alice"))
        assertEquals(SignInStep.TwoFactorFlow(TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen), recover("judy"))
    }

    @Test
    fun aRecoveredUserSetsANewPasswordThatMeetsTheRulesAndGoesOnToThePasscode() {
        // Looks the user up and sends the link through the service directly, blocking on each, so
        // the server then holds exactly one link for single() to take.
        recoveryService.userLookupByUsername(NetworkRecoveryUserLookupByUsernameRequest("alice", "alice@mail.example")).blockingGet()
        recoveryService.sendMagicLink(UserRecoveryMagicLinkChannelType.EMAIL, device.deviceId(), device.deviceInfo()).blockingGet()
        val opened = signInViewModel(startAtRecovery = true, magicLinkId = MagicLinkId(bank.server.bank.magicLinks.keys.single()))
        awaitIdle { opened.state().step is SignInStep.TwoFactorFlow }

        // The two-factor screens report the verified user to the activity, which hands it on.
        opened.onTwoFactorVerificationComplete("alice")
        // Completing two-factor moves to the reset-password step, with an editing state that lists
        // the server's password rules.
        awaitIdle { opened.state().passwordManagementState is PasswordManagementViewState.Editing }
        assertEquals(SignInStep.RecoveryResetPassword, opened.state().step)
        fun editing() = opened.state().passwordManagementState as PasswordManagementViewState.Editing
        assertEquals(listOf("At least 8 characters", "At least one digit"), editing().passwordRules)

        // A password with no digit breaks only the digit rule and keeps submit disabled;
        // validation is asynchronous, so each check waits for isValidating to clear.
        opened.onNewPasswordUpdated("no-digits-here")
        awaitIdle { !editing().isValidating }
        assertEquals(listOf("At least one digit"), editing().newPasswordErrors)
        assertFalse(editing().submitButtonEnabledForRecovery())

        opened.onNewPasswordUpdated("new-pass-42")
        awaitIdle { !editing().isValidating }
        // A valid password finishes password management and signs the user in through the
        // processor, which stores the user; the flow then goes on to the passcode.
        opened.onSubmitPasswordClicked()
        awaitIdle { opened.state().step == SignInStep.Passcode }
        assertEquals(PasswordManagementViewState.Finished, opened.state().passwordManagementState)
        assertEquals("alice", runBlocking { users.getUser() }?.username)
    }

    @Test
    fun aRecoveryLookupThatFindsNoOneShowsItsErrorOnTheLookup() {
        // A lookup by identifier and account number that matches no member stays on the lookup,
        // with the not-enrolled banner.
        val recovery = signInViewModel(startAtRecovery = true)
        settle()
        recovery.onRecoveryUserLookupIdentifierChanged("nobody@mail.example")
        recovery.onRecoveryUserLookupAccountNumberChanged("123")
        recovery.onRecoveryUserLookupNextClicked()
        awaitIdle { recovery.state().recoveryLookupState.errorMessage != null }

        assertEquals(SignInStep.RecoveryLookup, recovery.state().step)
        assertEquals(
            R.string.recovery_user_not_enrolled.asText(),
            recovery.state().recoveryLookupState.bannerError?.provideString(context),
        )
    }

    @Test
    fun aMemberFoundByTheLookupEnrollsWithNewCredentialsThatMeetTheRulesAndSignsInWithThem() {
        awaitIdle { state().step == SignInStep.Credentials }
        // Enroll now switches to the user lookup at once, with no wait.
        viewModel.onEnrollNowClicked()
        assertEquals(SignInStep.UserLookup, state().step)
        viewModel.onUserLookupIdentifierUpdated("100006")
        viewModel.onUserLookupAccountNumberUpdated("00006060")
        viewModel.onUserLookupEmailUpdated("frank@mail.example")
        viewModel.onUserLookupPhoneUpdated("(555) 010-9999")
        // The first lookup's phone does not match the member's, so it shows the mismatch banner;
        // the second, with the other phone number, leads to the new-user two-factor enrollment.
        viewModel.onUserLookupNextClicked()
        awaitIdle { state().userLookupState.errorMessage != null }
        assertEquals(R.string.enrollment_phone_does_not_match.asText(), state().userLookupState.bannerError?.provideString(context))

        viewModel.onUserLookupPhoneUpdated("555-0106")
        viewModel.onUserLookupNextClicked()
        awaitIdle { state().step is SignInStep.TwoFactorFlow }
        assertEquals(SignInStep.TwoFactorFlow(TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment), state().step)

        // The two-factor screens report the verified member to the activity, which hands it on.
        viewModel.onTwoFactorVerificationComplete("")
        // Completing two-factor loads the enrollment credential rules, and the credentials step is
        // ready once the username rules have arrived.
        awaitIdle { state().enrollmentCredentialsState.usernameRules.isNotEmpty() }
        assertEquals(SignInStep.EnrollmentCredentials, state().step)
        // The username has 5 characters, below 6, and another user already holds it, so it breaks
        // both username rules; the password lacks a digit; next stays disabled.
        viewModel.onEnrollmentCredentialsUsernameUpdated("alice")
        viewModel.onEnrollmentCredentialsPasswordUpdated("frank-pass")
        awaitIdle { !state().enrollmentCredentialsState.isValidating }
        assertEquals(listOf("6 to 32 characters", "Not taken by another user"), state().enrollmentCredentialsState.usernameViolations)
        assertEquals(listOf("At least one digit"), state().enrollmentCredentialsState.passwordViolations)
        assertFalse(state().enrollmentCredentialsState.nextEnabled)

        viewModel.onEnrollmentCredentialsUsernameUpdated("frank.fox")
        viewModel.onEnrollmentCredentialsPasswordUpdated("frank-pass-6")
        awaitIdle { !state().enrollmentCredentialsState.isValidating }
        // Next creates the user on the server, where the last assert finds it by username with the
        // chosen password, and signs in through the processor to the passcode.
        viewModel.onEnrollmentCredentialsNextClicked()
        awaitIdle { state().step == SignInStep.Passcode }
        assertEquals(SignInStep.Passcode, state().step)
        assertEquals("frank.fox", runBlocking { users.getUser() }?.username)
        assertEquals("frank-pass-6", bank.server.bank.users.values.single { it.text("username") == "frank.fox" }.text("password"))
    }

    @Test
    fun billPayOfItsOwnAsksForItsCredentialsAfterSignInAndRemembersOnceItAcceptsThem() {
        // Setting separateBillPayAccounts before building the view model makes the next sync serve
        // an institution with separate bill pay, so sign-in stops at the bill pay query.
        servedInstitution = servedInstitution.copy(abilities = servedInstitution.abilities.copy(separateBillPayAccounts = true))
        val billPay = signInViewModel()
        awaitIdle { billPay.state().step == SignInStep.Credentials }
        billPay.updateUsername("alice")
        billPay.updatePassword("alice-pass-1")
        billPay.submitCredentials()
        awaitIdle { billPay.state().step == SignInStep.BillPayQuery }
        assertEquals(SignInStep.BillPayQuery, billPay.state().step)

        // Yes leads to bill pay credentials; the sign-in password is refused there, and the
        // failure message keeps the flow on the credentials step.
        billPay.onBillPayQueryYes()
        billPay.onBillPayUsernameChanged("alice-bills")
        billPay.onBillPayPasswordChanged("alice-pass-1")
        billPay.onSubmitBillPayCredentials()
        awaitIdle { billPay.state().billPayState.error != null }
        assertEquals(SignInStep.BillPayCredentials, billPay.state().step)
        assertEquals(R.string.sign_in_bill_pay_failed.asText(), billPay.state().billPayState.error?.provideString(context))

        // Once the bill pay password is accepted, the flow goes on to the passcode, and the
        // separate bill pay flag is stored for this local user, as a new manager reads back.
        billPay.onBillPayPasswordChanged("bills-pass-1")
        billPay.onSubmitBillPayCredentials()
        awaitIdle { billPay.state().step == SignInStep.Passcode }
        assertEquals(SignInStep.Passcode, billPay.state().step)
        assertTrue(HasSeparateBillPayManager(context, localUser.localId()).hasSeparateBillPay)
    }

    /**
     * Resolves a string resource id to its text in the test app's context.
     */
    private fun Int.asText() = context.getString(this)
}
