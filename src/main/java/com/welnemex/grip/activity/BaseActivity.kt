/*
 * A base activity that other screens extend: it builds a per-activity Dagger component from the
 * application's user component, injects itself, and turns account, sync and sign-in events into
 * dialogs, toasts and snackbars. Four view models (sign-out, sync credentials, username/password
 * verification and account locked) own the dialog state. onCreate subscribes to their LiveData,
 * and render methods show or dismiss fragments found by tag, while dialog callbacks send clicks
 * back to the view model that owns that tag. Lifecycle, result, permission and state-saving
 * callbacks are forwarded to a lazily built decorator list, so injection in onCreate must run
 * before anything reads that list. Subclasses can add decorators, and must override coordinator()
 * before any snackbar is shown.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.activity.decorator.context
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.WindowInsetRepository
import com.welnemex.android.common.ui.WindowInsetRepositoryProvider
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.goToSystemDateAndTimeSettings
import com.welnemex.android.common.ui.welnemex.SignOutCallbacks
import com.welnemex.android.common.ui.welnemex.renderSuccessSnackbar
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.setTheme
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.common.ui.lifecycle.LifecycleLogger
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.event.AccountDormantEvent
import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.sync.event.OverallSyncStatusEvent
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.LoginOptionsReceivedEvent
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent
import com.welnemex.android.task.model.VerifyUsernamePasswordDetail
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.PermissionsDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.SecurityOptionsDialogFragment
import com.welnemex.grip.fragment.dialog.SecurityQuestionsDialogFragment
import com.welnemex.grip.fragment.dialog.VerifyUsernamePasswordDialogFragment
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel
import com.welnemex.grip.lifecycle.WelnemexFragmentLifecycleCallbacks
import com.welnemex.grip.loader.LoaderActivity
import com.welnemex.grip.loader.LoaderIdProvider
import com.welnemex.grip.module.ActivityComponent
import com.welnemex.grip.module.BaseActivityModule
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.password.ExpiredPasswordDialogFragment
import com.welnemex.grip.password.SyncCredentialsDialogFragment
import com.welnemex.grip.password.SyncCredentialsViewModel
import com.welnemex.grip.password.SyncCredentialsViewState
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.signout.SignOutViewState
import com.welnemex.grip.sync.AccountLockedViewModel
import com.welnemex.grip.sync.AccountLockedViewState
import com.welnemex.grip.util.ContextUtil
import com.welnemex.grip.util.permission.PermissionUtil
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * Implements many callback interfaces so dialog fragments and decorators can call back into it.
 * Most handle methods show a dialog under a fixed tag from the companion, and several check that
 * tag first so the same dialog is not stacked.
 */
open class BaseActivity : AppCompatActivity(), LoaderActivity, SecurityQuestionsDialogFragment.Callbacks, SecurityOptionsDialogFragment.Callbacks, VerifyUsernamePasswordDialogFragment.Callbacks, ConfirmationDialogFragment.Callbacks, VerificationHandlingDecorator.VerificationHandlingActivity, AppUpdateCheckDecorator.AppUpdateHandlingActivity, ContactInstitutionDialogFragment.LoaderIdProvider, ExpiredPasswordDialogFragment.Callbacks, ViewStateConfirmationDialogFragment.Callbacks, SyncCredentialsDialogFragment.Callbacks, KodeinAware, WindowInsetRepositoryProvider, SignOutCallbacks, TwoFactorUnauthorizedUserCallback {

    // The chat screens take the session's chat graph through their activity.
    override val kodein: Kodein = Kodein.lazy { extend((applicationContext as KodeinAware).kodein) }
    /**
     * Built on first read, which in practice is inject() in onCreate, and it depends on the
     * application already holding a user component. A subclass can return a different component
     * because the property is open, but that component must still be able to inject this class.
     */
    open val activityComponent: ActivityComponent by lazy {
        (application as GripApplication)
                .requireUserComponent()
                .activityComponentBuilder()
                .baseActivityModule(BaseActivityModule(this))
                .build()
    }

    @Inject
    lateinit var contextUtil: ContextUtil

    /**
     * Held as dagger.Lazy, so the bus is fetched only when bus is first read, for example when the
     * decorator list is built.
     */
    @Inject
    lateinit var busProvider: dagger.Lazy<GripBus>

    protected val bus by lazy {
        busProvider.get()
    }

    /**
     * Also lazy: in this class, syncUtil is read from the Retry action of the sync-failed
     * snackbar.
     */
    @Inject
    lateinit var syncUtilProvider: dagger.Lazy<SyncUtil>

    protected val syncUtil by lazy {
        syncUtilProvider.get()
    }

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    @Inject
    lateinit var appThemeManager: AppThemeManager
    @Inject
    lateinit var securityPreferencesManager: SecurityPreferencesManager

    @Inject
    lateinit var schedulers: SchedulerProvider
    @Inject lateinit var permissionUtil: PermissionUtil

    /**
     * Assigned from its factory in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountLockedViewModel: AccountLockedViewModel

    @Inject
    lateinit var accountLockedViewModelFactory: AccountLockedViewModel.Factory

    /**
     * Resolved through viewModels, so the instance is scoped to this activity and kept across
     * configuration changes. The factory lambda runs on first access, which comes after inject()
     * in onCreate.
     */
    private val signOutViewModel: SignOutViewModel by viewModels { signOutViewModelFactory.create() }

    @Inject
    lateinit var signOutViewModelFactory: SignOutViewModel.Factory

    /**
     * This model and accountLockedViewModel are made by calling their factories with this activity
     * in onCreate, instead of through the viewModels delegate.
     */
    private lateinit var syncCredentialsViewModel: SyncCredentialsViewModel

    @Inject
    lateinit
    var syncCredentialsViewModelFactory: SyncCredentialsViewModel.Factory

    private val verifyUsernamePasswordViewModel: VerifyUsernamePasswordViewModel by viewModels { verifyUserPasswordViewModelFactory.create() }

    @Inject
    lateinit
    var verifyUserPasswordViewModelFactory: VerifyUsernamePasswordViewModel.Factory

    /**
     * Built from the saved bundle in onCreate and written back in onSaveInstanceState, so the ids
     * it hands out per class can carry over into a recreated activity.
     */
    private lateinit var loaderIdProvider: LoaderIdProvider

    /**
     * Read from an integer resource, so the value follows whatever resource qualifiers match the
     * current configuration.
     */
    protected val panes by lazy {
        resources.getInteger(R.integer.panes)
    }

    // These decorators are applied in the order they are listed.
    private val decorators by lazy {
        // PermissionsDecorator always comes last, after whatever activityDecorators() returns. It
        // needs permissionUtil and bus, so the list must not be read before inject() in onCreate.
        activityDecorators() + PermissionsDecorator(this, permissionUtil, bus)
    }

    /**
     * Fixed at first read. A rotation that recreates the activity produces a new instance with its
     * own value.
     */
    private val orientation by lazy {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait"
    }

    /**
     * Set in onDestroy and exposed through hasDestroyed(), so callers can tell whether the
     * activity has been torn down.
     */
    private var hasDestroyed: Boolean = false

    /**
     * Collects the screenshot and theme subscriptions made in onCreate. It is disposed in
     * onDestroy, which also stops a late theme emission from calling recreate() on a destroyed
     * activity.
     */
    private val disposable = CompositeDisposable()
    @Inject lateinit var welnemexMobileFragmentFactory: dagger.Lazy<WelnemexMobileFragmentFactory>
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var currentUserProvider: dagger.Lazy<UserManager.UserEntry>

    /**
     * Lazily wraps the window's content view, found by android.R.id.content.
     */
    override val windowInsetRepository by lazy { WindowInsetRepository(findViewById(android.R.id.content)) }

    /**
     * Returns false when the power service cannot be obtained. The method is open, so subclasses
     * can replace it.
     */
    open fun isScreenOn(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        return pm != null && pm.isScreenOn
    }

    /**
     * Has no usable default. makeSnackbar's default view and the success snackbar in onCreate both
     * call it, so a subclass that shows those must override it or the call throws.
     */
    protected open fun coordinator(): CoordinatorLayout {
        throw IllegalStateException("Your activity must override getCoordinator() and provide a CoordinatorLayout")
    }

    /**
     * Returns an empty list here. Whatever an override returns is placed before
     * PermissionsDecorator in decorators, and that order is the order every callback is forwarded
     * in.
     */
    protected open fun activityDecorators(): List<ActivityDecorator<*>> {
        // By default no other decorators. Subclasses override to add their own decorators here.
        return ArrayList()
    }

    /**
     * The order of steps matters. The loader id provider and sync status come from the saved
     * bundle, and inject() fills the lateinit fields. The fragment factory and lifecycle callbacks
     * are then set before super.onCreate, because that call recreates saved fragments and they
     * must be built by that factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logs.logMessage("Activity (" + this.javaClass + ") created on Thread: " + Thread
                .currentThread()
                .name + " " + Thread.currentThread().id + "  Process Id: " + android.os.Process.myPid())

        loaderIdProvider = LoaderIdProvider(savedInstanceState)

        // Restore the last known sync status, defaulting to UPDATED
        currentSyncStatus = savedInstanceState?.getSerializable(KEY_SYNC_STATUS) as SyncStatus? ?: SyncStatus.UPDATED
        activityComponent.inject(this)
        supportFragmentManager.fragmentFactory = welnemexMobileFragmentFactory.get()
        // The true argument registers the callbacks recursively, so child fragments are reported
        // to the analytics tracker as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(WelnemexFragmentLifecycleCallbacks(analyticsTracker), true)

        LifecycleLogger.logLifecycle(this)

        super.onCreate(savedInstanceState)

        // Applies the stored theme, if there is one. observeAppTheme then handles any later theme
        // changes.
        appThemeManager.getTheme()?.let { setTheme(it) }
        observeAppTheme()

        // The preference is read on the io scheduler and applied on the ui scheduler, because
        // window flags must change on the main thread. setFlags uses FLAG_SECURE as its mask, so
        // only that flag changes: enabled passes 0 to clear it, and disabled sets it, which blocks
        // screenshots of this window.
        securityPreferencesManager.observeScreenshotsEnabled()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault(
                        onNext = { enabled ->
                            window.setFlags(if (enabled) 0 else WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                        }
                )
                .addTo(disposable)

        // On a fresh launch there is no saved state, so decorators read the launching intent's
        // extras instead. Either source may be null.
        val bundle = savedInstanceState ?: intent.extras
        decorators.forEach { decorator ->
            decorator.onActivityRestoreInstanceState(bundle)
        }

        // Tracked only on first creation, so a rotation or other recreation does not log the
        // screen again.
        if (savedInstanceState == null) {
            analyticsTracker.trackOptionalScreenEvent(this, this.javaClass)
        }

        // autoTimeIntent carries no value that is used. Each emission just opens the system date
        // and time settings.
        signOutViewModel.viewState.observe(this, ::renderSignOut)
        signOutViewModel.autoTimeIntent.observe(this) {
            goToSystemDateAndTimeSettings(this)
        }
        syncCredentialsViewModel = syncCredentialsViewModelFactory.create(this)
        syncCredentialsViewModel.viewState.observe(this, ::renderSyncCredentials)
        // Each emission drives three dialogs. The progress dialog gets a null message whenever
        // showProgressBar is false, and the delete and delete-failure confirmations each have
        // their own tag, so onDialogClicked can route their buttons.
        verifyUsernamePasswordViewModel.viewState.observe(this) { viewState ->
            renderProgressDialog(
                    if (viewState.showProgressBar) StringProvider.stringProviderForResource(R.string.removing_ellipses) else null,
                    TAG_REMOVING_INSTITUTION
            )
            renderConfirmationDialog(viewState.deleteInstitutionDialog, TAG_DELETE_INSTITUTION)
            renderConfirmationDialog(viewState.deleteInstitutionFailureDialog, TAG_DELETE_INSTITUTION_FAILURE)
        }
        // Null values are ignored, so only a concrete detail reopens the verification dialog.
        verifyUsernamePasswordViewModel.launchVerifyUsernamePasswordDialog.observe(this) { detail ->
            detail?.let {
                launchVerifyUsernameAndPasswordDialog(it)
            }
        }
        verifyUsernamePasswordViewModel.showInstitutionSuccessMessage.observe(this) { message ->
            message?.let {
                // The snackbar is anchored to coordinator(), so a subclass that can receive this
                // message must override it.
                renderSuccessSnackbar(coordinator(), message.provideString(this))
            }
        }
        // Sign-out reasons emitted by this model go through deleteLocalUser with no user id. Null
        // reasons are dropped.
        accountLockedViewModel = accountLockedViewModelFactory.create(this)
        accountLockedViewModel.viewState.observe(this, ::renderAccountLockedState)
        accountLockedViewModel.callInstitution.observe(this, ::callInstitution)
        accountLockedViewModel.signOut.observe(this) { reason ->
            reason?.also { deleteLocalUser(reason = reason) }
        }
    }

    /**
     * Both passcode callbacks sign out the current user. They differ only in the reason passed to
     * the view model.
     */
    override fun signOutCurrentUserForExceededPasscodeAttempts() {
        deleteLocalUser(null, SignOutReason.ExceededPasscodeAttempts)
    }

    override fun signOutCurrentUserForForgotPasscode() {
        deleteLocalUser(null, SignOutReason.ForgotPasscode)
    }

    /**
     * skip(1) drops the first emitted theme, because onCreate has already applied the stored one.
     * Each later emission recreates the activity so the new theme takes effect. Subclasses can
     * override this to react differently.
     */
    protected open fun observeAppTheme() {
        appThemeManager.observeTheme()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .skip(1)
                .subscribeByDefault(
                        onNext = {
                            recreate()
                        }
                )
                .addTo(disposable)
    }

    /**
     * Safe to call with the same state again. The progress dialog is looked up by tag and shown
     * only if absent, so a state that keeps a progress message shows one dialog, and a state with
     * a null message dismisses whatever is showing. The error dialog is handed to
     * renderConfirmationDialog under its own tag.
     */
    internal fun renderSignOut(viewState: SignOutViewState) {
        renderConfirmationDialog(viewState.dialog, TAG_SIGN_OUT_ERROR_DIALOG)
        val progressDialog = supportFragmentManager.findFragmentByTag(TAG_SIGN_OUT_PROGRESS_DIALOG) as? DialogFragment
        val progressMessage = viewState.progressMessage
        if (progressMessage != null) {
            if (progressDialog == null) {
                ProgressDialogFragment.newInstance(progressMessage.provideString(context))
                        .show(supportFragmentManager, TAG_SIGN_OUT_PROGRESS_DIALOG)
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * When the dialog is already up, the new state is pushed into it. A newly shown dialog instead
     * pulls the state itself through onFragmentReady, because show() commits its transaction
     * asynchronously and the fragment cannot render yet.
     */
    internal fun renderSyncCredentials(viewState: SyncCredentialsViewState) {
        val syncDialog = supportFragmentManager.findFragmentByTag(TAG_SYNC_CREDENTIALS_DIALOG) as? SyncCredentialsDialogFragment
        if (viewState.showDialog) {
            if (syncDialog == null) {
                SyncCredentialsDialogFragment.newInstance().show(supportFragmentManager, TAG_SYNC_CREDENTIALS_DIALOG)
            } else {
                syncDialog.render(viewState)
            }
        } else {
            syncDialog?.dismiss()
        }
    }

    internal fun renderAccountLockedState(viewState: AccountLockedViewState) {
        renderConfirmationDialog(viewState.dialog, TAG_ACCOUNT_LOCKED_DIALOG)
    }

    override fun onFragmentReady(fragment: SyncCredentialsDialogFragment) {
        // The non-null cast requires the view model to have emitted a state already. This holds
        // when the dialog was opened from renderSyncCredentials.
        val viewState = syncCredentialsViewModel.viewState.value as SyncCredentialsViewState
        fragment.render(viewState)
    }

    override fun onPasswordChanged(password: String) {
        syncCredentialsViewModel.onPasswordChanged(password)
    }

    override fun onSubmit() {
        syncCredentialsViewModel.onSubmit()
    }

    @JvmOverloads
    fun deleteLocalUser(localUserId: UUID? = null, reason: SignOutReason, deepLink: Either<SignInDeepLink, DeepLink>? = null) {
        localUserId?.let {
            signOutViewModel.deleteUser(localUserId, reason, deepLink)
        } ?: run {
            signOutViewModel.deleteUser(reason = reason, deepLink = deepLink)
        }
    }

    /**
     * Returns the activity itself wherever an implemented interface asks for a context.
     */
    override fun getContext(): BaseActivity {
        return this
    }

    /**
     * Sends a confirmation-dialog button to the view model that owns the dialog with that tag;
     * null or unlisted tags are ignored. Example: a click on the dialog shown under
     * TAG_ACCOUNT_LOCKED_DIALOG goes to accountLockedViewModel.onDialogClicked(type).
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        tag?.let {
            when (tag) {
                TAG_DELETE_INSTITUTION -> verifyUsernamePasswordViewModel.onDeleteInstitutionDialogClicked(
                        type
                )
                TAG_DELETE_INSTITUTION_FAILURE -> verifyUsernamePasswordViewModel.onDeleteFailureDialogClicked()
                TAG_SIGN_OUT_ERROR_DIALOG -> signOutViewModel.onDialogClicked(type)
                TAG_ACCOUNT_LOCKED_DIALOG -> accountLockedViewModel.onDialogClicked(type)
            }
        }
    }

    /**
     * Negative clicks trigger no action in this class.
     */
    override fun onDialogNegativeClicked(tag: String?) {
    }

    /**
     * Handles positive buttons of the ConfirmationDialogFragment dialogs raised here. The contact
     * branch casts this to InstitutionNavigation, so only activities that implement it may show
     * the contact variant of the payments dialog, or the cast throws ClassCastException. Both
     * unauthorized dialogs sign out, with Unauthorized(false) for the auto-time case and
     * Unauthorized(true) otherwise. The plain payments and fetch-failed tags fall through with no
     * action.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT -> (this as InstitutionNavigation).showInstitutionSupport()
            TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG -> deleteLocalUser(reason = SignOutReason.Unauthorized(false))
            TAG_SSLFAILED_DIALOG -> onUpdateApp()
            TAG_UNAUTHORIZED_DIALOG -> deleteLocalUser(reason = SignOutReason.Unauthorized(true))
        }
    }

    /**
     * Forwards every cancellation to the sign-out view model, whatever the tag.
     */
    override fun onDialogCancelled(tag: String?) {
        signOutViewModel.onDialogCancelled()
    }

    /**
     * Does nothing here. Override members stay open, so a subclass can supply the update step that
     * the SSL failure dialog's positive button triggers.
     */
    override fun onUpdateApp() {
    }

    internal fun callInstitution(institutionPhoneNumber: String?) {
        // A null number from the view model is skipped rather than dialled.
        institutionPhoneNumber?.let {
            callPhoneNumber(this, it)
        }
    }

    /**
     * The questions, options and username/password dialogs all share TAG_SECURITY_DIALOG, so this
     * removes whichever one is showing.
     */
    protected fun clearSecurityDialogIfExists() {
        supportFragmentManager
                .findFragmentByTag(TAG_SECURITY_DIALOG)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
    }

    override fun onStart() {
        super.onStart()
        // Like most forwarders here, super runs first and then every decorator in list order.
        decorators.forEach { decorator ->
            decorator.onActivityStart()
        }
    }

    override fun onRestart() {
        super.onRestart()
        decorators.forEach { decorator ->
            decorator.onActivityRestart()
        }
    }

    override fun onResume() {
        super.onResume()
        decorators.forEach { decorator ->
            decorator.onActivityResume()
        }
    }

    override fun startActivityFromFragment(
            fragment: Fragment,
            intent: Intent,
            requestCode: Int,
            options: Bundle?
    ) {
        super.startActivityFromFragment(fragment, intent, requestCode, options)
        // Decorators are told only after the launch has been handed to super.
        decorators.forEach { decorator ->
            decorator.onActivityStartingFragment()
        }
    }

    override fun onStop() {
        super.onStop()
        decorators.forEach { decorator ->
            decorator.onActivityStop()
        }
    }

    /**
     * hasDestroyed is set before the decorators run, so a decorator that checks hasDestroyed()
     * sees true. Subscriptions are disposed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        hasDestroyed = true
        decorators.forEach { decorator ->
            decorator.onActivityDestroy()
        }
        disposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlike the other forwarders, the decorators see the result before super, which then
        // passes it on to fragments.
        decorators.forEach { decorator ->
            decorator.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        decorators.forEach { decorator ->
            decorator.onActivityUserLeave()
        }
    }

    /**
     * Each security callback only removes the dialog. A subclass that acts on the answers can call
     * super to keep that removal.
     */
    override fun onQuestionsAnswered(taskId: String, challenges: MutableList<ChallengeVo>) {
        clearSecurityDialogIfExists()
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        clearSecurityDialogIfExists()
    }

    override fun onPasswordVerified(
            taskId: String,
            username: String,
            password: String,
            institutionId: InstitutionId
    ) {
        clearSecurityDialogIfExists()
    }

    override fun onRemoveInstitution(
            taskId: String,
            username: String,
            isPrimaryInstitution: Boolean,
            institutionId: InstitutionId,
            institutionName: String
    ) {
        // Builds the detail from the dialog's arguments so the view model can run the delete flow,
        // then removes the security dialog.
        verifyUsernamePasswordViewModel.onDeleteInstitutionClicked(
                VerifyUsernamePasswordDetail(
                        taskId,
                        isPrimaryInstitution,
                        institutionId,
                        institutionName,
                        username
                )
        )
        clearSecurityDialogIfExists()
    }

    override fun handleTaskEnded() {
        clearSecurityDialogIfExists()
    }

    override fun handleLoginQuestions(event: LoginQuestionsReceivedEvent) {
        // Shown under the shared security tag, so clearSecurityDialogIfExists removes it once it
        // is answered or its task ends.
        SecurityQuestionsDialogFragment.newInstance(
                event.taskId,
                event.questionType,
                event.lastAnsweredIncorrectly,
                event.institutionName,
                event.questions
        ).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    override fun handleSyncCredentials(event: CredentialsOutOfSyncEvent?) {
        // The event itself is not read. The view model decides which dialog state to emit.
        syncCredentialsViewModel.credentialsNeedSyncing()
    }

    private fun launchVerifyUsernameAndPasswordDialog(detail: VerifyUsernamePasswordDetail) {
        VerifyUsernamePasswordDialogFragment.newInstance(
                detail.taskId,
                detail.isPrimaryInstitution,
                detail.institutionId,
                detail.institutionName,
                detail.username
        ).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    /**
     * Maps the event fields by name into the same detail the view model emits, so both paths open
     * the same dialog.
     */
    override fun handleVerifyUsernameAndPassword(event: NeedUsernamePasswordVerificationEvent) {
        launchVerifyUsernameAndPasswordDialog(
                VerifyUsernamePasswordDetail(
                        username = event.username,
                        isPrimaryInstitution = event.isPrimaryInstitution,
                        institutionName = event.institutionName,
                        institutionId = event.institutionId,
                        taskId = event.taskId
                )
        )
    }

    override fun handleLoginOptions(event: LoginOptionsReceivedEvent) {
        SecurityOptionsDialogFragment.newInstance(
                event.taskId,
                event.institutionName,
                event.loginOptions
        ).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    /**
     * Returns early when a dialog with this tag already exists, so repeated SSL failures show a
     * single dialog. Its positive button leads to onUpdateApp.
     */
    override fun handleSSLFailedEvent() {
        findFragment(TAG_SSLFAILED_DIALOG)?.let {
            // Already displaying
            return
        }

        ConfirmationDialogFragment.Builder(
                getString(R.string.ssl_cert_fail_message),
                R.string.check_for_update
        ).withOwnedByActivity(true)
                .setCancelable(true)
                .build()
                .show(supportFragmentManager, TAG_SSLFAILED_DIALOG)
    }

    override fun handleSubscriberLocked() {
        showPaymentsUnavailableDialog(institutionContactAvailable = false)
    }

    /**
     * The tag records which variant is shown, so onDialogPositiveClicked can tell them apart.
     * Example: handleSubscriberLocked passes false, which gives tag paymentsUnavailableDialog with
     * only a Close button. Passing true gives tag paymentsUnavailableDialogContact, with a
     * contact-us positive button that opens institution support and Close as the negative button.
     */
    protected fun showPaymentsUnavailableDialog(institutionContactAvailable: Boolean) {
        val fragmentTag = if (institutionContactAvailable) {
            TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT
        } else {
            TAG_PAYMENTS_UNAVAILABLE_DIALOG
        }
        findFragment(fragmentTag)?.let {
            // Already displaying
            return
        }

        ConfirmationDialogFragment.Builder(
                getString(R.string.payments_unavailable_message),
                if (institutionContactAvailable) {
                    R.string.contact_us
                } else {
                    R.string.close
                }
        ).withTitleResId(R.string.payments_unavailable)
                .withOwnedByActivity(true)
                .also {
                    if (institutionContactAvailable) {
                        it.withNegativeResId(R.string.close)
                    }
                }.build()
                .show(
                        supportFragmentManager,
                        fragmentTag
                )
    }

    /**
     * Uses the same per-class loader id scheme as getLoaderId.
     */
    override fun provideContactInstitutionDialogLoaderId(): Int {
        return loaderIdProvider.getLoaderId(ContactInstitutionDialogFragment::class.java)
    }

    override fun handleAccountLocked(event: AccountLockedEvent) {
        accountLockedViewModel.onAccountLocked()
    }

    override fun handleAccountDormant(event: AccountDormantEvent) {
        accountLockedViewModel.onAccountDormant()
    }

    /**
     * Reacts only to a change of status. Example: with currentSyncStatus ERROR, another ERROR does
     * nothing, and a following UPDATED shows the fully-updated toast and stores UPDATED. Statuses
     * other than UPDATED and ERROR show nothing but are still stored, so a later UPDATED counts as
     * a change.
     */
    override fun handleSyncStatus(event: OverallSyncStatusEvent) {
        if (event.syncStatus != currentSyncStatus) {
            when (event.syncStatus) {
                SyncStatus.UPDATED -> Toast.makeText(
                        this,
                        R.string.fully_updated,
                        Toast.LENGTH_SHORT
                ).show()
                SyncStatus.ERROR -> makeSnackbar(
                        R.string.sync_failed_message,
                        R.attr.error_background_color, R.attr.error_text_color
                )
                        .setAction(R.string.retry) {
                            // Retry asks SyncUtil to sync again; the lazy provider is resolved on
                            // the first tap.
                            syncUtil.sync()
                        }
                        .show()
                else -> {
                }
            }
            currentSyncStatus = event.syncStatus
        }
    }

    /**
     * Starts as UPDATED, is overwritten in onCreate from the saved bundle and is saved again in
     * onSaveInstanceState, so a recreated activity does not repeat the last toast or snackbar.
     */
    private var currentSyncStatus: SyncStatus = SyncStatus.UPDATED

    override fun handleUnauthorized(event: UnauthorizedEvent) {
        onTwoFactorUnauthorizedUser()
    }

    /**
     * Picks the dialog by whether automatic time is enabled. With it on, the user is asked to sign
     * in again. With it off, the dialog also asks for a time update, and its OK signs out with
     * Unauthorized(false).
     */
    override fun onTwoFactorUnauthorizedUser() {
        currentUserProvider.get().let { currentUser ->
            if (contextUtil.isAutoTimeEnabled(context)) {
                handleUnauthorized(currentUser)
            } else {
                handleUnauthorizedAndAutoTimeUpdateNeeded(currentUser)
            }
        }
    }

    /**
     * username() is folded like an Either: with no username the generic message is used, otherwise
     * the masked username is formatted into the message. The dialog's positive button signs out
     * with Unauthorized(true) in onDialogPositiveClicked.
     */
    fun handleUnauthorized(currentUser: UserManager.UserEntry) {
        val message = currentUser.username().fold(
                {
                    getString(R.string.reauthentication_needed_message)
                },
                {
                    reauthenticationNeededMessage(UserEntryUtil.maskUsername(it))
                }
        )
        ConfirmationDialogFragment.Builder(
                message,
                R.string.sign_in
        ).withTitleResId(R.string.authentication_issue)
                .withOwnedByActivity(true)
                .build()
                .show(supportFragmentManager, TAG_UNAUTHORIZED_DIALOG)
    }

    /**
     * Same shape as handleUnauthorized but with the auto-time messages. Here the username goes
     * into the message as returned, without maskUsername.
     */
    private fun handleUnauthorizedAndAutoTimeUpdateNeeded(currentUser: UserManager.UserEntry) {
        val message = currentUser.username().fold(
                {
                    getString(R.string.reauthentication_and_auto_time_update_needed_message)
                },
                {
                    reauthenticationAndAutoTimeUpdateNeededMessage(it)
                }
        )

        ConfirmationDialogFragment.Builder(
                message,
                R.string.ok
        ).withTitleResId(R.string.authentication_issue)
                .withOwnedByActivity(true)
                .build()
                .show(supportFragmentManager, TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG)
    }

    override fun showPasswordChangedSuccess() {
        // The colours are theme attributes, which makeSnackbar resolves against the current theme.
        makeSnackbar(
                R.string.password_set,
                R.attr.body_text_completed_color, R.attr.primary_content_background_color
        ).show()
    }

    /**
     * The title falls back to the generic error string when the institution name is null or empty.
     * Otherwise the name is formatted into the institution-specific title.
     */
    override fun handleLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        val title =
                if (event.institutionName.isNullOrEmpty()) getString(R.string.error) else getString(
                        R.string.error_with_institution,
                        event.institutionName
                )
        ConfirmationDialogFragment.Builder(
                event.message,
                R.string.ok
        ).withTitle(title)
                .withOwnedByActivity(true)
                .build()
                .show(supportFragmentManager, TAG_FETCH_FAILED_DIALOG)
    }

    override fun handlePasswordExpired() {
        // The same tag check as the SSL dialog keeps at most one expired-password dialog.
        findFragment(TAG_EXPIRED_PASSWORD)?.let {
            // Already displaying
            return
        }

        val dialog = ExpiredPasswordDialogFragment.newInstance()
        dialog.show(supportFragmentManager, TAG_EXPIRED_PASSWORD)
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    override fun getLoaderId(clazz: Class<*>): Int {
        return loaderIdProvider.getLoaderId(clazz)
    }

    /**
     * Writes the sync status and loader ids before the decorators add their own entries to the
     * same bundle. onCreate reads these keys back before the decorators restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SYNC_STATUS, currentSyncStatus)
        loaderIdProvider.onSaveInstanceState(outState)

        decorators.forEach { decorator ->
            decorator.onActivitySaveInstanceState(outState)
        }
    }

    override fun onPause() {
        super.onPause()
        decorators.forEach { decorator ->
            decorator.onActivityPause()
        }
    }

    @JvmOverloads
    fun makeSnackbar(textResId: Int, @AttrRes backgroundColor: Int, @AttrRes textColor: Int, snackbarDuration : Int = 0, view: View = coordinator()): ThemableSnackbar {
        return ThemableSnackbar
                .make(
                        view,
                        textResId,
                        snackbarDuration
                )
                .setBackgroundColor(
                        context.getColorIntFromAttr(backgroundColor)
                )
                .setTextColor(
                        context.getColorIntFromAttr(textColor)
                )
    }

    @JvmOverloads
    fun makeSnackbar(text: CharSequence, @AttrRes backgroundColor: Int, @AttrRes textColor: Int, snackbarDuration : Int = 0, view: View = coordinator()): ThemableSnackbar {
        return ThemableSnackbar
                .make(
                        view,
                        text,
                        snackbarDuration
                )
                .setBackgroundColor(
                        context.getColorIntFromAttr(backgroundColor)
                )
                .setTextColor(
                        context.getColorIntFromAttr(textColor)
                )
    }

    fun makeSnackbar(@PluralsRes pluralResId: Int, quantity: Int, @AttrRes backgroundColor: Int, @AttrRes textColor: Int, snackbarDuration : Int = 0, view: View = coordinator()): ThemableSnackbar {
        return ThemableSnackbar
                .make(
                        view,
                        resources.getQuantityText(pluralResId, quantity),
                        snackbarDuration
                )
                .setBackgroundColor(
                        context.getColorIntFromAttr(backgroundColor)
                )
                .setTextColor(
                        context.getColorIntFromAttr(textColor)
                )
    }

    fun hasDestroyed(): Boolean {
        return hasDestroyed
    }

    /**
     * super runs first so the fragment manager can deliver results to fragments. Then each
     * decorator, including PermissionsDecorator, sees the result.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        decorators.forEach { decorator ->
            decorator.onRequestPermissionResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Formats the masked username into the reauthentication message. The no-username path uses the
     * same resource without an argument.
     */
    private fun reauthenticationNeededMessage(username: String): String {
        return getString(R.string.reauthentication_needed_message, username)
    }

    private fun reauthenticationAndAutoTimeUpdateNeededMessage(username: String): String {
        return getString(
                R.string.populated_reauthentication_and_auto_time_update_needed_message,
                username
        )
    }

    /**
     * Starts the home screen with ACTION_MAIN and CATEGORY_HOME. This moves the app behind the
     * launcher without finishing this activity.
     */
    fun sendAppToBackground() {
        val startMain = Intent()
        startMain.action = Intent.ACTION_MAIN
        startMain.addCategory(Intent.CATEGORY_HOME)
        startActivity(startMain)
    }

    /**
     * Both action bar helpers do nothing when the activity has no support action bar.
     */
    protected fun showActionBar() {
        supportActionBar?.show()
    }

    protected fun hideActionBar() {
        supportActionBar?.hide()
    }

    companion object {
        /**
         * Bundle key for currentSyncStatus, written in onSaveInstanceState and read in onCreate.
         */
        private const val KEY_SYNC_STATUS = "syncStatus"

        /**
         * Dialog tags are used for lookup, duplicate checks and click routing. onDialogClicked and
         * onDialogPositiveClicked dispatch on them, so every value must stay distinct.
         */
        private const val TAG_DELETE_INSTITUTION = "TAG_DELETE_INSTITUTION"
        private const val TAG_DELETE_INSTITUTION_FAILURE = "TAG_DELETE_INSTITUTION_FAILURE"
        private const val TAG_EXPIRED_PASSWORD = "expiredPassword"
        private const val TAG_FETCH_FAILED_DIALOG = "fetchFailedDialog"
        private const val TAG_PAYMENTS_UNAVAILABLE_DIALOG = "paymentsUnavailableDialog"
        private const val TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT = "paymentsUnavailableDialogContact"
        private const val TAG_REMOVING_INSTITUTION = "TAG_REMOVING_INSTITUTION"
        /**
         * Shared by every security dialog, so a single removal clears whichever one is open.
         */
        private const val TAG_SECURITY_DIALOG = "securityDialog"
        private const val TAG_SIGN_OUT_ERROR_DIALOG = "signOutErrorDialog"
        private const val TAG_SIGN_OUT_PROGRESS_DIALOG = "signOutProgressDialog"
        private const val TAG_SSLFAILED_DIALOG = "sslfailedDialog"
        private const val TAG_SYNC_CREDENTIALS_DIALOG = "syncCredentialsDialog"
        private const val TAG_ACCOUNT_LOCKED_DIALOG = "accountLockedDialog"

        private const val TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG =
                "unauthorizedAndAutoTimeUpdateNeededDialog"
        private const val TAG_UNAUTHORIZED_DIALOG = "unauthorizeDialog"
    }
}
