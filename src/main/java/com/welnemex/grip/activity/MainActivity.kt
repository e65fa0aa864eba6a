/*
 * Hosts the app's navigation graph in the NavHostFragment inside R.id.fragment_frame and turns
 * every request into a move on that host's controller. onCreate injects, adds a custom-tab
 * navigator and sets the graph for phone or tablet. It then subscribes to the inherited viewModel
 * and to the EULA, app review and user-auth view models, whose events navigate, open links in
 * custom tabs, show dialogs or start the passcode screen. Deep links arrive as an intent extra in
 * onCreate or onNewIntent. The navigation callbacks each map to a destination id and args,
 * choosing tablet variants by pane count.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.auth.presentation.UserAuthViewModel
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.common.navigation.CustomTabNavigator
import com.welnemex.android.common.navigation.navigateToCustomTab
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.renderErrorSnackbar
import com.welnemex.android.conversations.noun.NounDetailsDialogFragment
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.conversations.noun.account.AccountNounSearchDialogFragment
import com.welnemex.android.conversations.noun.payment.PaymentNounDialogFragment
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.MessageItemId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.smallbusiness.navigation.SmallBusinessDestinations
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.view.SwitchUserBottomSheetDialogFragment
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.utils.Logs
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.conversations.conversation.ConversationFragment
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.appreview.AppReviewDialogFragment
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.appreview.AppReviewViewState
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.eula.EulaViewModel
import com.welnemex.grip.eula.EulaViewState
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.navigation.AchBatchNavigation
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.navigation.DepositNavigation
import com.welnemex.grip.navigation.EnsentaNavigation
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MemberTransferNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.SettingNavigation
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.navigation.WireNavigation
import com.welnemex.grip.navigation.ZelleNavigation
import com.welnemex.grip.navigation.dsl.AppDestinations
import com.welnemex.grip.navigation.dsl.setAppGraph
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.welnemex.grip.util.WebsiteUtil
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.ActionBarViewState
import com.welnemex.zelle.ui.ZelleActivityCallbacks
import java.util.UUID
import javax.inject.Inject

/**
 * The main screen of a signed-in user: the navigation drawer around the app's navigation graph,
 * which starts at the dashboard. It asks for the passcode whenever one is due, prompts for an
 * updated user agreement and for an app review, and opens in-app deep links.
 */
class MainActivity : NavigationDrawerActivity(), EulaDialogFragment.Callbacks, TransferNavigation, DashboardNavigation,
    AccountNavigation, MessageNavigation, InstitutionNavigation, SettingNavigation, UserNavigation, DepositNavigation,
    EnsentaNavigation, AchBatchNavigation, WireNavigation, ZelleNavigation, MemberTransferNavigation, ZelleActivityCallbacks,
    AccountNounSearchDialogFragment.Callbacks, PaymentNounDialogFragment.Callbacks, NounDetailsDialogFragment.Callbacks {

    @Inject
    lateinit var googlePlayServicesUtil: GooglePlayServicesUtil

    @Inject
    lateinit var websiteUtil: WebsiteUtil

    @Inject
    lateinit var smartLockUtil: SmartLockUtil

    @Inject
    lateinit var passcodeManager: PasscodeManager

    @Inject
    lateinit var appReviewViewModelFactory: AppReviewViewModel.Factory

    @Inject
    lateinit var userAuthViewModelFactory: UserAuthViewModelFactory

    @Inject
    lateinit var eulaViewModelFactory: EulaViewModel.Factory

    @Inject
    lateinit var developerOptionsManager: DeveloperOptionsManager

    /**
     * Built on first access by eulaViewModelFactory, a lateinit set by injection. The first access
     * is the observe call in onCreate, after inject, and any earlier read would throw; the same
     * holds for the two view models below. A recreated activity gets the existing instance back,
     * so each factory runs once per ViewModelStore.
     */
    private val eulaViewModel: EulaViewModel by viewModels { eulaViewModelFactory.create() }

    private val appReviewViewModel: AppReviewViewModel by viewModels { appReviewViewModelFactory.create() }

    private val userAuthViewModel: UserAuthViewModel by viewModels { userAuthViewModelFactory.create() }

    // The host's own controller: a deep link is opened in onCreate, before the host's view holds it.
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_frame) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base classes inject through their own overloads, which leave this class's fields
        // unset, so the full injection runs first.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The non-null cast throws if R.id.fragment_frame holds no NavHostFragment at this point.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_frame) as NavHostFragment
        // Added before the graph is set. The controller needs a navigator for each kind of
        // destination, so any custom-tab destination in the graph needs this one registered first.
        // Its color, style and strings match the ones launchUrl uses.
        navHostFragment.navController.navigatorProvider.addNavigator(
            CustomTabNavigator(
                this,
                getColorIntFromAttr(this, R.attr.toolbar_color),
                R.style.AppTheme_Dialog,
                R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
                R.string.ok,
            ),
        )
        // panes > 1 is the same test isTablet uses, so the graph and the ids chosen through
        // isTablet below agree: 1 pane sets the phone graph, 2 panes the tablet one.
        navHostFragment.navController.setAppGraph(isTablet = panes > 1)
        // A page asks for the background image as it resumes (the dashboard hides it, Change passcode shows it, the secondary
        // pages cover it); a page that asks for nothing has it hidden, as after the dashboard, not as the last page left it.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Only the host's direct pages are watched, since the callbacks are registered with
            // recursive set to false. A dialog's view leaves the image as the page beneath it set
            // it.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is DialogFragment) hideBackgroundImage()
            }
        }, false)

        viewModel.navigation.observe(this) { navigation ->
            when (navigation) {
                is NavigationLiveEvent.Navigation.To -> navController.safeNavigate(navigation.direction)
                // popBackStack returns false when it could not move back to another destination,
                // and the activity then finishes.
                NavigationLiveEvent.Navigation.Back -> if (!navController.popBackStack()) finish()
                null -> Unit
            }
        }
        // Only the pair's second element, the URL string, is used; both link events open it the
        // same way in a custom tab.
        viewModel.launchInstitutionLinkUrl.observe(this) { link -> link?.let { launchUrl(it.second) } }
        viewModel.navigateToInstitutionLinkUrl.observe(this) { link -> link?.let { launchUrl(it.second) } }
        viewModel.navigateToMessageItem.observe(this) { item -> item?.let(::showMessageDetails) }
        // The event's value is not read: every emission shows the same error snackbar.
        viewModel.showErrorSnackbarForDeepLink.observe(this) {
            coordinator().renderErrorSnackbar(R.string.oops_something_went_wrong_on_our_end_please_try_again_later)
        }

        eulaViewModel.viewState.observe(this, ::renderEula)
        appReviewViewModel.viewState.observe(this, ::renderAppReview)
        // Each emission starts the passcode screen, whatever it carries.
        userAuthViewModel.showPasscode.observe(this) { showPasscode() }

        (application as GripApplication).onMainActivityCreate()

        // Only on a first creation: a recreated activity keeps the same intent, and handling its
        // link again would push the screen a second time.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<DeepLink>(KEY_DEEP_LINK)?.let { processDeepLink(it) }
        }
    }

    /**
     * setIntent makes later getIntent calls return this intent instead of the one that first
     * created the activity. Its link is handled every time, since each new intent is a new
     * request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getParcelableExtra<DeepLink>(KEY_DEEP_LINK)?.let { processDeepLink(it) }
    }

    /**
     * Runs on every resume, including the return from the passcode screen. Both checks answer
     * through the observers set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        userAuthViewModel.onResume()
        eulaViewModel.checkEula()
    }

    private fun showPasscode() {
        startActivity(PasscodeActivity.createIntent(this))
        // Zero animation ids turn off the transition, so the passcode screen appears at once over
        // this one.
        overridePendingTransition(0, 0)
    }

    /**
     * Opens the page with the same toolbar color, dialog style and error strings given to the
     * custom-tab navigator in onCreate.
     */
    private fun launchUrl(url: String) {
        navigateToCustomTab(
            this,
            url,
            getColorIntFromAttr(this, R.attr.toolbar_color),
            R.style.AppTheme_Dialog,
            R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
            R.string.ok,
        )
    }

    /**
     * Opens the screen an in-app deep link names. Links whose screen is reached through the
     * drawer model (messages, alerts, conversations, deposits, institution links) go through it;
     * the others navigate from the dashboard.
     */
    fun processDeepLink(deepLink: DeepLink) {
        Logs.logMessage("Processing deep link $deepLink")
        // Dashboard pops back to the start destination and keeps it, with inclusive set to false,
        // rather than making a new one. A link for which AppDestinations.directionFor gives no
        // direction is dropped with nothing shown.
        when (deepLink) {
            is DeepLink.Dashboard -> navController.popBackStack(AppDestinations.startDestinationId, false)
            is DeepLink.Alert -> viewModel.onGetAlerts(deepLink.alertId)
            is DeepLink.Message -> viewModel.onGetMessages(deepLink.messageId)
            is DeepLink.Conversation -> viewModel.onGetConversation(deepLink.conversationId)
            is DeepLink.StartConversation -> viewModel.onStartANewConversation()
            is DeepLink.RemoteDeposits -> viewModel.onNavigateToDeposits()
            is DeepLink.InstitutionLink -> viewModel.onNavigateToInstitutionLink(deepLink.institutionId)
            else -> AppDestinations.directionFor(deepLink)?.let { navController.safeNavigate(it) }
        }
    }

    /**
     * The tag check stops a second dialog from opening when the state is delivered again, as
     * LiveData does on each new observation, or after the fragment manager has restored the dialog
     * following recreation.
     */
    internal fun renderEula(state: EulaViewState) {
        val showing = supportFragmentManager.findFragmentByTag(TAG_EULA_DIALOG) != null
        if (state.showEula && !showing) {
            // The dialog gets its view-model factory through a lambda that reads it from
            // eulaViewModel when asked.
            EulaDialogFragment { eulaViewModel.eulaDialogViewModelFactory }
                .show(supportFragmentManager, TAG_EULA_DIALOG)
        }
    }

    /**
     * Passes the dialog's acceptance to the view model whose viewState decides, through
     * renderEula, whether the dialog is shown.
     */
    override fun onEulaAccepted() {
        eulaViewModel.onEulaAccepted()
    }

    /**
     * Uses the same tag guard as renderEula, so a re-delivered state does not stack a second
     * review prompt.
     */
    internal fun renderAppReview(state: AppReviewViewState) {
        val showing = supportFragmentManager.findFragmentByTag(TAG_APP_REVIEW_DIALOG) != null
        if (state.showAppReviewPrompt && !showing) {
            AppReviewDialogFragment().show(supportFragmentManager, TAG_APP_REVIEW_DIALOG)
        }
    }

    /** The transfer screens ask for a new external transfer account when the user has none to transfer with. */
    override fun startTransferAccountSetup() = navController.safeNavigate(
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id,
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args,
    )

    override fun showTransfers() = navController.safeNavigate(
        TransferDestinations.TransferProcessContainer.id,
        TransferDestinations.TransferProcessContainer.Args(),
    )

    // The drawer's rows and the screens reach the other screens through the host's navigations.

    override fun showMemberTransfer() = navController.safeNavigate(
        MemberTransferDestinations.MemberTransfer.id,
        MemberTransferDestinations.MemberTransfer.Args,
    )

    /**
     * A getter, not a stored value, so each call reads panes as it is then. One pane picks the
     * phone ids below; two or more pick the tablet ones.
     */
    private val isTablet: Boolean
        get() = panes > 1

    /**
     * Pops to the graph's start destination, the dashboard, and keeps it; every entry above it is
     * dropped.
     */
    override fun showDashboard() {
        navController.popBackStack(AppDestinations.startDestinationId, false)
    }

    /**
     * id(isTablet) picks the phone or the tablet destination of the same screen; the args are the
     * same either way.
     */
    override fun showAllAccounts() =
        navController.safeNavigate(AccountDestinations.AccountList.id(isTablet), AccountDestinations.AccountList.Args())

    override fun showAccount(accountId: AccountId) = navController.safeNavigate(
        AccountDestinations.AccountDetails.id(isTablet),
        AccountDestinations.AccountDetails.Args(accountId = accountId.id),
    )

    // A conversation's noun details open what the noun names, as the dashboard's cards do.

    override fun onOpenAccountDetailsClicked(accountId: AccountId) = showAccount(accountId)

    /**
     * The pair's first element is the account and the second is the transaction, both passed on as
     * raw ids.
     */
    override fun onOpenTransactionDetailsClicked(transaction: Pair<AccountId, TransactionId>) = navController.safeNavigate(
        TransactionDestinations.TransactionDetails.id(isTablet),
        TransactionDestinations.TransactionDetails.Args(transaction.first.id, transaction.second.id),
    )

    /**
     * Payments opens as a flow whose start is this payment's details rather than the flow's own
     * first page.
     */
    override fun onOpenPaymentDetailsClicked(payment: PaymentId) = navController.safeNavigate(
        PaymentDestinations.Payments.id,
        PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentDetails(payment.id)),
    )

    override fun showCardAlertsAndProtections(cardId: CardId) = navController.safeNavigate(
        PaymentCardDestinations.CardAlertsAndProtections.id,
        PaymentCardDestinations.CardAlertsAndProtections.Args(cardId.id),
    )

    override fun showAddAccount() =
        navController.safeNavigate(InstitutionDestinations.AddAccountLandingPage.id, InstitutionDestinations.AddAccountLandingPage.Args)

    override fun showMessageList() =
        navController.safeNavigate(MessageDestinations.MessageList.id(isTablet), MessageDestinations.MessageList.Args)

    /**
     * The three ids are checked independently. If more than one is set, each set one pushes its
     * screen in turn (message, then alert, then conversation); if none is set, nothing happens.
     */
    override fun showMessageDetails(messageItemId: MessageItemId) {
        messageItemId.getMessageId()?.let {
            navController.safeNavigate(MessageDestinations.MessageDetails.id(isTablet), MessageDestinations.MessageDetails.Args(it.id))
        }
        messageItemId.getAlertId()?.let {
            navController.safeNavigate(MessageDestinations.AlertDetails.id(isTablet), MessageDestinations.AlertDetails.Args(it.id))
        }
        messageItemId.getConversationId()?.let {
            navController.safeNavigate(
                MessageDestinations.ConversationDetails.id(isTablet),
                MessageDestinations.ConversationDetails.Args(it.id),
            )
        }
    }

    /**
     * Goes through the view model, the same path the StartConversation deep link takes.
     */
    override fun startNewConversation() = viewModel.onStartANewConversation()

    override fun showInstitutionSupport() =
        navController.safeNavigate(InstitutionDestinations.Support.id, InstitutionDestinations.Support.Args)

    override fun showInstitutionLocations() =
        navController.safeNavigate(InstitutionDestinations.Locations.id, InstitutionDestinations.Locations.Args)

    override fun showSettings() =
        navController.safeNavigate(SettingsDestinations.SettingsList.id(isTablet), SettingsDestinations.SettingsList.Args)

    override fun showExternalTransferAccounts() = navController.safeNavigate(
        ExternalTransferAccountDestinations.ExternalTransferAccountList.id,
        ExternalTransferAccountDestinations.ExternalTransferAccountList.Args,
    )

    /** The switch-user sheet is built by the activity's fragment factory, which hands it its view model. */
    override fun promptSwitchUser() {
        // The sheet is built by the activity's fragment factory rather than a constructor. The
        // cast to DialogFragment throws if the factory returns anything else.
        val sheet = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, SwitchUserBottomSheetDialogFragment::class.java.name) as DialogFragment
        sheet.show(supportFragmentManager, TAG_SWITCH_USER)
    }

    /**
     * Adding a user and prompting for the passcode go to the application object, not to this
     * activity's navigation.
     */
    override fun addUser() = (application as GripApplication).addUser()

    override fun promptPasscode() = (application as GripApplication).promptPasscode()

    override fun deleteUser(localUserId: UUID, reason: SignOutReason) = deleteLocalUser(localUserId, reason)

    /**
     * Takes the same path as the RemoteDeposits deep link.
     */
    override fun showDeposit() = viewModel.onNavigateToDeposits()

    override fun showEnsentaHistory() =
        navController.safeNavigate(AppDestinations.toEnsentaHistory, EnsentaDestinations.EnsentaHistoryFlow.Args)

    override fun showAchBatch() = navController.safeNavigate(SmallBusinessDestinations.Ach.id, SmallBusinessDestinations.Ach.Args)

    override fun showWires() = navController.safeNavigate(SmallBusinessDestinations.Wires.id, SmallBusinessDestinations.Wires.Args)

    override fun showZelleActivity() =
        navController.safeNavigate(ZelleDestinations.MainFlow.id, ZelleDestinations.MainFlow.Args(ZelleActions.showAllActions()))

    /** The update that a sync finds due, and the optional one, are offered here as on the sign-in screens. */
    private val appUpdateCheckDecorator by lazy { AppUpdateCheckDecorator(this, appUpdateManager, bus, true) }

    /** Hands on the sync's sign-in questions, locked account and expired password, as on the sign-in screens. */
    private val verificationHandlingDecorator by lazy { VerificationHandlingDecorator(this, bus) }

    /**
     * Both decorators are built lazily on first use, which reads the injected appUpdateManager and
     * bus. Building them when the activity is constructed would read those before injection; later
     * calls return the same two instances.
     */
    override fun activityDecorators(): List<ActivityDecorator<*>> = listOf(verificationHandlingDecorator, appUpdateCheckDecorator)

    // A verification dialog answered ends the task that the decorator waits on, as in SignInActivity.
    override fun onQuestionsAnswered(taskId: String, challenges: MutableList<ChallengeVo>) {
        // The base handling runs before the decorator's, and each of these three callbacks keeps
        // that order.
        super.onQuestionsAnswered(taskId, challenges)
        verificationHandlingDecorator.onQuestionsAnswered(taskId, challenges)
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        super.onOptionSelected(taskId, selectedOption)
        verificationHandlingDecorator.onOptionSelected(taskId, selectedOption)
    }

    override fun onPasswordVerified(taskId: String, username: String, password: String, institutionId: InstitutionId) {
        super.onPasswordVerified(taskId, username, password, institutionId)
        verificationHandlingDecorator.onPasswordVerified(taskId, username, password, institutionId)
    }

    /**
     * Goes to the same decorator instance that activityDecorators returns.
     */
    override fun onUpdateApp() = appUpdateCheckDecorator.updateApp()

    /** The Zelle screens' title, with the drawer's icon where they ask for it. */
    override fun renderActionBar(viewState: ActionBarViewState) {
        // The cast throws for any ActionBarViewState that is not an ActionBar; a navigationIcon of
        // false gives the up arrow.
        val actionBar = viewState as ActionBar
        toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                actionBar.title.asStringProvider(),
                navigationIcon = if (actionBar.navigationIcon) NavigationIcon.Drawer else NavigationIcon.UpArrow,
            )
        )
    }

    // A conversation's noun sheets grow from, and shrink back to, its bar's button for their noun.
    override fun getSearchAccountAnimationStartingPoint() = nounSheetStartingPoint(NounInfoCreator.TYPE_ACCOUNT)

    override fun getPaymentAnimationStartingPoint() = nounSheetStartingPoint(NounInfoCreator.TYPE_PAYMENT)

    /**
     * The search is depth first. At each level a ConversationFragment with a view wins; otherwise
     * each fragment's children are searched in turn. With no conversation shown, the sheet starts
     * from Point(), that is (0, 0).
     */
    private fun nounSheetStartingPoint(type: String): Point =
        shownConversation(supportFragmentManager)?.getNounAnimationFocusPoint(type) ?: Point()

    /** The conversation on the screen, whose child manager holds the noun sheet. */
    private fun shownConversation(manager: FragmentManager): ConversationFragment? = manager.fragments.firstNotNullOfOrNull {
        (it as? ConversationFragment)?.takeIf { conversation -> conversation.view != null } ?: shownConversation(it.childFragmentManager)
    }

    override fun getNavigationDrawerLayoutResourceId(): Int = R.layout.view_navigation_drawer

    /**
     * The keyboard of the screen behind would cover the drawer.
     */
    override fun onNavigationDrawerOpened() {
        ViewUtil.hideKeyboard(currentFocus)
    }

    override fun onNavigationDrawerClosed() = Unit

    override fun showBackgroundImage() {
        backgroundImage.showAsPrimaryPage()
    }

    override fun showBackgroundImageAsSecondaryPage() {
        backgroundImage.showAsSecondaryPage()
    }

    override fun hideBackgroundImage() {
        backgroundImage.hide()
    }

    /**
     * The deep-link key is read in onCreate and onNewIntent. The EULA and app review tags are both
     * the show tags and the lookup keys for their dialog guards.
     */
    companion object {
        private const val KEY_DEEP_LINK = "deepLink"
        private const val TAG_EULA_DIALOG = "eulaDialog"
        private const val TAG_APP_REVIEW_DIALOG = "appReviewDialog"
        private const val TAG_SWITCH_USER = "switchUser"

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        /**
         * DeepLink is Parcelable, as getParcelableExtra requires, so it travels in the intent
         * under KEY_DEEP_LINK.
         */
        fun createIntentForDeepLink(context: Context, deepLink: DeepLink): Intent =
            createIntent(context).putExtra(KEY_DEEP_LINK, deepLink)
    }
}
