package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.welnemex.android.auth.presentation.UserAuthViewModel
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.common.navigation.navigateToCustomTab
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.renderErrorSnackbar
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.appreview.AppReviewDialogFragment
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.appreview.AppReviewViewState
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.eula.EulaViewModel
import com.welnemex.grip.eula.EulaViewState
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.navigation.drawer.navigateToPaymentsLanding
import com.welnemex.grip.navigation.dsl.AppDestinations
import com.welnemex.grip.navigation.dsl.setAppGraph
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.welnemex.grip.util.WebsiteUtil
import javax.inject.Inject

/**
 * The main screen of a signed-in user: the navigation drawer around the app's navigation graph,
 * which starts at the dashboard. It asks for the passcode whenever one is due, prompts for an
 * updated user agreement and for an app review, and opens in-app deep links.
 */
class MainActivity : NavigationDrawerActivity(), EulaDialogFragment.Callbacks, TransferNavigation {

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

    private val eulaViewModel: EulaViewModel by viewModels { eulaViewModelFactory.create() }

    private val appReviewViewModel: AppReviewViewModel by viewModels { appReviewViewModelFactory.create() }

    private val userAuthViewModel: UserAuthViewModel by viewModels { userAuthViewModelFactory.create() }

    private val navController: NavController
        get() = findNavController(R.id.fragment_frame)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base classes inject through their own overloads, which leave this class's fields
        // unset, so the full injection runs first.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_frame) as NavHostFragment
        navHostFragment.navController.setAppGraph(isTablet = panes > 1)

        viewModel.navigation.observe(this) { navigation ->
            when (navigation) {
                is NavigationLiveEvent.Navigation.To -> navController.safeNavigate(navigation.direction)
                NavigationLiveEvent.Navigation.Back -> if (!navController.popBackStack()) finish()
                null -> Unit
            }
        }
        viewModel.launchInstitutionLinkUrl.observe(this) { link -> link?.let { launchUrl(it.second) } }
        viewModel.navigateToInstitutionLinkUrl.observe(this) { link -> link?.let { launchUrl(it.second) } }
        viewModel.showErrorSnackbarForDeepLink.observe(this) {
            coordinator().renderErrorSnackbar(R.string.oops_something_went_wrong_on_our_end_please_try_again_later)
        }

        eulaViewModel.viewState.observe(this, ::renderEula)
        appReviewViewModel.viewState.observe(this, ::renderAppReview)
        userAuthViewModel.showPasscode.observe(this) { showPasscode() }

        (application as GripApplication).onMainActivityCreate()

        if (savedInstanceState == null) {
            intent.getParcelableExtra<DeepLink>(KEY_DEEP_LINK)?.let { processDeepLink(it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getParcelableExtra<DeepLink>(KEY_DEEP_LINK)?.let { processDeepLink(it) }
    }

    override fun onResume() {
        super.onResume()
        userAuthViewModel.onResume()
        eulaViewModel.checkEula()
    }

    private fun showPasscode() {
        startActivity(PasscodeActivity.createIntent(this))
        overridePendingTransition(0, 0)
    }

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
        when (deepLink) {
            is DeepLink.Dashboard -> navController.popBackStack(AppDestinations.startDestinationId, false)
            is DeepLink.Alert -> viewModel.onGetAlerts(deepLink.alertId)
            is DeepLink.Message -> viewModel.onGetMessages(deepLink.messageId)
            is DeepLink.Conversation -> viewModel.onGetConversation(deepLink.conversationId)
            is DeepLink.StartConversation -> viewModel.onStartANewConversation()
            is DeepLink.RemoteDeposits -> viewModel.onNavigateToDeposits()
            is DeepLink.InstitutionLink -> viewModel.onNavigateToInstitutionLink(deepLink.institutionId)
            is DeepLink.Payments -> navigateToPaymentsLanding()
            else -> AppDestinations.directionFor(deepLink)?.let { navController.safeNavigate(it) }
        }
    }

    internal fun renderEula(state: EulaViewState) {
        val showing = supportFragmentManager.findFragmentByTag(TAG_EULA_DIALOG) != null
        if (state.showEula && !showing) {
            EulaDialogFragment { eulaViewModel.eulaDialogViewModelFactory }
                .show(supportFragmentManager, TAG_EULA_DIALOG)
        }
    }

    override fun onEulaAccepted() {
        eulaViewModel.onEulaAccepted()
    }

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

    companion object {
        private const val KEY_DEEP_LINK = "deepLink"
        private const val TAG_EULA_DIALOG = "eulaDialog"
        private const val TAG_APP_REVIEW_DIALOG = "appReviewDialog"

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        fun createIntentForDeepLink(context: Context, deepLink: DeepLink): Intent =
            createIntent(context).putExtra(KEY_DEEP_LINK, deepLink)
    }
}
