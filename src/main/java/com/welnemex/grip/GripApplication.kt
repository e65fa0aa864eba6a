/*
 * Sets up the process-wide application object: onCreate builds the dependency graph, publishes the
 * user managers to companion fields, installs loggers and a global Rx error handler, starts the
 * active user's session and applies dark mode and WebView settings. Per-user services come from
 * UserSessionManager, keyed by a local user id, so most members need setUpDi and
 * initializeWelnemexMobile to have run first. The passcode manager's shouldShowPasscode flag
 * decides when sync and conversations start: onMainActivityCreate starts them only when it is
 * false, otherwise onPasscodeEnteredSuccessfully does. The class also acts as its own device and
 * push-info provider.
 */
package com.welnemex.grip

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import arrow.core.Either
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSwitcher
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.model.PushRegistrationId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.di.AppComponent
import com.welnemex.grip.di.DaggerAppComponent
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.environment.CurrentEnvironment
import com.welnemex.grip.environment.Environment
import com.welnemex.grip.logging.CrashReporter
import com.welnemex.grip.logging.LogDataProvider
import com.welnemex.grip.logging.LogFileUtil
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.grip.versioninfo.appVersion
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

open class GripApplication : GripLibApplication(), PushNotificationInfoProvider, DeviceProvider, KodeinAware {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userSessionManager: UserSessionManager

    /**
     * Resolved on every read from the active user's session, so it follows user switches and
     * throws IllegalStateException when no user is active.
     */
    override val kodein: Kodein
        get() = userSessionManager.requireUserSession(activeLocalUserId).kodein

    lateinit var appComponent: AppComponent

    /**
     * Needs the injected userManager, so it must not be first read before setUpDi;
     * initializeApplication is its first reader through logFileUtil.
     */
    val logDataProvider: LogDataProvider by lazy {
        LogDataProvider(this, userManager, InstitutionId("00000000-0000-0000-0000-000000000000"))
    }

    val logFileUtil: LogFileUtil by lazy {
        LogFileUtil(this, logDataProvider)
    }

    /**
     * The override, when set, wins over the per-environment URL; the value is computed once, so
     * later changes to the override or environment are not seen.
     */
    val url: String by lazy {
        CurrentEnvironment.apiUrlOverride ?: when (environment) {
            Environment.UAT -> "https://uat.api.example/"
            Environment.PRODUCTION -> "https://prod.api.example/"
        }
    }

    private fun createSyncNotificationChannel() {
        // Notification channels exist only from API 26; creating one again with the same id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                SYNC_CHANNEL_ID,
                "SyncChannel",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Channel for sync notifications"
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    @CallSuper
    override fun onCreate() {
        // Set first, before the base class's onCreate runs, so anything reading TestRun during
        // base start-up sees the value.
        TestRun.setApplicationTestRun(isApplicationTestRun)

        super.onCreate()
        // Runs on an IO thread alongside the rest of onCreate, with no ordering against the DI
        // setup below.
        GlobalScope.launch(Dispatchers.IO) {
            onCreateCoroutine().invoke()
        }
        createSyncNotificationChannel()
        // Must come before initializeWelnemexMobile, which reads the injected userManager; reading
        // it earlier would throw UninitializedPropertyAccessException.
        setUpDi()
        initializeWelnemexMobile(this)
        JodaTimeAndroid.init(this)

        initialize(ApiServiceVariables, this)
        initializeApplication()
    }

    protected open fun setUpDi() {
        // Open so a subclass can build a different graph; inject fills the @Inject fields of this
        // instance.
        appComponent = DaggerAppComponent.builder().application(this).build()
        appComponent.inject(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logs.logMessage("onConfigurationChanged")
    }

    private fun initDarkMode(localUserId: UUID) {
        // Reads the stored per-user setting from that user's component and applies it app-wide.
        DarkModeSwitcher.refreshDarkMode(requireUserComponent(localUserId).darkModeSettingManager.isDarkModeEnabled())
    }

    fun onPasscodeEnteredSuccessfully() {
        userSessionManager.startSyncLayer(activeLocalUserId)
        userSessionManager.startConversations(activeLocalUserId)
    }

    /**
     * When a passcode is pending, the same two services start later, from
     * onPasscodeEnteredSuccessfully.
     */
    fun onMainActivityCreate() {
        if (!requireUserComponent().passcodeManager.shouldShowPasscode) {
            userSessionManager.startSyncLayer(activeLocalUserId)
            userSessionManager.startConversations(activeLocalUserId)
        }
    }

    /**
     * Modules used for testing
     */
    open fun testModules(): List<Any> {
        return listOf()
    }

    override val environment: Environment get() = CurrentEnvironment.ENVIRONMENT

    /**
     * Pinning is on only when the build is not debug and the boolean resource is true.
     */
    val isCertificatePinningEnabled: Boolean get() = !isDebug && resources.getBoolean(R.bool.cert_pinning_enabled)

    override fun userManager(): UserManager = userManager

    private fun userSessionManager(): UserSessionManager = userSessionManager

    override val deviceProvider: DeviceProvider get() = this

    override val pushNotificationInfoProvider: PushNotificationInfoProvider get() = this

    /**
     * Taken from the active user's push manager; null when that manager holds no id.
     */
    override fun pushRegistrationId(): PushRegistrationId? =
        requireUserComponent().oneSignalPushNotificationManager.pushRegistrationId

    override fun deviceId(): DeviceId {
        // Uses the platform ANDROID_ID secure setting as the device identifier.
        return DeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    }

    override fun deviceInfo(): DeviceInfo {
        return DeviceInfo(
            Build.MODEL,
            Build.BRAND,
            "Android",
            Build.VERSION.RELEASE,
            try {
                // Falls back to "Unknown" when the package lookup fails; the last four fields are
                // always null.
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "Unknown"
            },
            null,
            null,
            null,
            null
        )
    }

    /**
     * @return true if the application is running as a test run.
     */
    override val isApplicationTestRun: Boolean = false

    fun addUser() = userSessionManager.addUser()

    fun switchUser(localUserId: UUID) = userSessionManager.switchUser(localUserId)

    fun switchUser() = userSessionManager.showUserSelection()

    fun promptPasscode() = userSessionManager.promptPasscode()

    fun switchUserForDeepLink(localUserId: UUID, deepLink: DeepLink) =
        userSessionManager.switchUserForDeepLink(localUserId, deepLink)

    suspend fun requestUserDeletion(localUserId: UUID): Either<DeleteDeviceError, Unit> =
        userSessionManager.requestUserDeletion(localUserId)

    fun removeUser(
        localUserId: UUID,
        signOutReason: SignOutReason,
        deepLink: Either<SignInDeepLink, DeepLink>? = null
    ) = userSessionManager.removeUser(localUserId, signOutReason, deepLink)

    /**
     * Sets the passcode flags before starting the activity so the relaunched screens read them:
     * every case forces the passcode, UserSelectionList also shows the user list, and
     * PromptPasscode also suppresses the first automatic biometric prompt.
     */
    fun relaunchApplication(relaunchNavigation: RelaunchNavigation) {
        Logs.logMessage("Relaunching application to $relaunchNavigation")
        Logs.logMessage("All local Users at relaunch: ${userManager.allUsersString}")

        requireUserComponent().passcodeManager.run {
            shouldShowPasscode = true
            if (relaunchNavigation is RelaunchNavigation.UserSelectionList) {
                showUserSelectionList = true
            } else if (relaunchNavigation is RelaunchNavigation.PromptPasscode) {
                suppressInitialAutoPromptBiometric()
            }
        }

        // Used as an expression with no else branch, so it compiles only while the listed cases
        // cover every RelaunchNavigation value.
        val intent = when (relaunchNavigation) { // do not leave out braces, we use this as an expression
            RelaunchNavigation.Passcode -> MainActivity.createIntent(this)
            is RelaunchNavigation.DeepLink -> StartupActivity.newIntent(this, relaunchNavigation.deepLink)
            RelaunchNavigation.UserSelectionList -> MainActivity.createIntent(this)
            RelaunchNavigation.PromptPasscode -> MainActivity.createIntent(this)
            RelaunchNavigation.AddUser -> SignInActivity.generateStartIntent(this)
            RelaunchNavigation.FirstTimeSignIn -> SignInActivity.generateStartIntent(this)
            RelaunchNavigation.AccountRecovery -> SignInActivity.generateAccountRecoveryIntent(this)
            is RelaunchNavigation.AccountRecoveryMagicLink -> SignInActivity.generateAccountRecoveryMagicLinkIntent(this, relaunchNavigation.magicLinkId)
        }.apply {
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // drops the existing back stack so the app restarts from this screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // Read from the session manager, and dark mode is reapplied for that user before the new
        // screen starts.
        val activeLocalUserId = userSessionManager.activeLocalUserId

        initDarkMode(activeLocalUserId)

        Logs.logMessage("Starting relaunch intent, active local user is $activeLocalUserId")
        startActivity(intent)
    }

    open fun initializeApplication() {
        // setLoggers replaces any existing loggers with the file logger; the second logger is
        // Logcat in debug builds and crash reporting otherwise.
        Logs.setLoggers(LogFileLogger(logFileUtil))
        Logs.addLogger(if (isDebug) {
            LogcatLogger
        } else {
            CrashReportingLogger(
                CrashReporter(
                    this, userManager, InstitutionId("00000000-0000-0000-0000-000000000000"), "Sample Bank", appVersion()
                )
            )
        })

        initializeConnectivityLogging()
        initializeRxLogging()

        val activeLocalUserId = userSessionManager.activeLocalUserId
        // Must run before requireUserComponent below, which throws when the session is missing.
        userSessionManager.initializeUserSession(activeLocalUserId)

        Logs.logMessage("GripApplication initializing - Version: 2.43.445")

        requireUserComponent().passcodeManager.shouldShowPasscode = true
        // onStop fires when the whole app goes to the background, so returning from the background
        // always asks for the passcode again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                requireUserComponent().passcodeManager.shouldShowPasscode = true
            }
        })

        // Cleans up stale and duplicate signed-in users before dark mode is read for the active
        // user.
        userSessionManager.deleteNonSignedInUsers()
        userSessionManager.deleteDuplicateSignedInUsers()
        initDarkMode(activeLocalUserId)
        initWebView()
        RxJava2Debug.enableRxJava2AssemblyTracking();
    }

    @SuppressLint("CheckResult")
    private fun initializeConnectivityLogging() {
        // Maps each connectivity event to its availability flag; distinctUntilChanged logs only
        // changes, so connected, connected, disconnected yields two log lines.
        ReactiveNetwork.observeNetworkConnectivity(applicationContext)
            .map { it.available() }
            .distinctUntilChanged()
            .observeOn(Schedulers.computation())
            .subscribeByDefault { isConnected ->
                Logs.logMessage("Connectivity status: ${if (isConnected) "Connected" else "Not Connected"}")
            }
    }

    private fun initializeRxLogging() {
        // Global Rx handler: an UndeliverableException is unwrapped to its cause,
        // InterruptedException and IOException are dropped silently, and anything else is logged
        // and then passed to the current thread's uncaught-exception handler, if one is set.
        RxJavaPlugins.setErrorHandler { throwable ->
            val actualThrowable =
                if (throwable is UndeliverableException && throwable.cause != null) throwable.cause else throwable!!
            if (actualThrowable is InterruptedException || actualThrowable is IOException) {
                /* ignored */
            } else {
                Logs.logException(actualThrowable!!)
                val currentThread = Thread.currentThread()
                val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
            }
        }
    }

    // ==========================================================
    // WebView Initialization
    // ==========================================================
    private fun initWebView() {
        // From API 28 WebView data cannot be shared across processes, so each secondary process
        // gets a suffix named after the process while the main process keeps the default; this
        // must happen before any WebView is used in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String?  =  Application.getProcessName()
            if (processName != null && processName != packageName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Remote debugging of WebView contents is enabled only in debug builds.
        if (isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun isUserSessionActive(localUserId: UUID): Boolean {
        return userSessionManager.isUserSessionActive(localUserId)
    }

    override fun requireUserComponent(localUserId: UUID): com.welnemex.grip.di.UserSessionComponent {
        return userSessionManager.requireComponent(localUserId)
    }

    /**
     * Uses the companion's active user id, so it throws IllegalStateException when no user is
     * active.
     */
    fun requireUserComponent(): UserSessionComponent {
        return userSessionManager.requireComponent(activeLocalUserId)
    }

    override val applicationName: String get() = "Sample Bank"

    override val isDebug: Boolean get() = false

    /**
     * Static copies of the managers give code without an application reference access to the
     * active user's session.
     */
    companion object {
        const val SYNC_CHANNEL_ID = "SYNC_CHANNEL_ID"

        lateinit var gripUserManager: UserManager

        lateinit var gripUserSessionManager: UserSessionManager

        /**
         * Throws IllegalStateException when no user is active, and needs initializeWelnemexMobile()
         * to have run first.
         */
        private val activeLocalUserId
            get() = gripUserManager.activeUser.orElseThrow { IllegalStateException("No active user") }.localId()

        /**
         * The isInitialized guard makes repeat calls no-ops, so the first application instance to
         * run it supplies both managers.
         */
        private fun initializeWelnemexMobile(application: GripApplication) {
            if (this::gripUserManager.isInitialized) {
                return
            }
            gripUserManager = application.userManager()
            gripUserSessionManager = application.userSessionManager()
        }

        @JvmStatic
        val injectableComponent: UserSessionComponent get() = gripUserSessionManager.requireComponent(activeLocalUserId)
    }

}
