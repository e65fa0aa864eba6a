/*
 * Renders the dashboard screen: a hero area with greeting, avatar, an accounts carousel with
 * paging controls and quick actions, and a multi-column recycler of cards built by
 * DashboardController. DashboardViewModel's viewState feeds render(), which pushes each state into
 * the card controller, the carousel and the quick actions controller. It also chooses between an
 * inlined account row (multipane, with zero or one account or total) and the paged carousel.
 * Clicks come back through callbacks handed to the controllers; most call navigateTo with a nav
 * action id and Parcelable args, and the rest forward to the view model. The scroll offset drives
 * the toolbar alpha, clamped to 0..255. The offset is captured in onPause, written to the saved
 * Bundle, and restored by a delayed runnable after the next render; onDestroyView cancels those
 * runnables and detaches adapters.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import arrow.core.right
import coil.request.Disposable
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.WindowInsetRepositoryProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getDimensionFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.HandlerUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.launchSendFeedback
import com.welnemex.android.common.ui.welnemex.setThemedDrawables
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.DashboardFragmentBinding
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.navigation.DashboardDestinations.Dashboard
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.DashboardController
import com.welnemex.android.dashboard.presentation.DashboardViewModel
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.DashboardViewState
import com.welnemex.android.dashboard.presentation.account.AccountItemSpacingDecorator
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountQuickActionsController
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState
import com.welnemex.android.dashboard.presentation.account.accountModels
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.navigation.CardManagementStartDestination
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.user.load
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.utils.Logs
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The view model factory arrives as a lambda, so it is only invoked when the view model is first
 * requested. syncUtil runs pull-to-refresh, darkModeDetector is handed to the card controller, and
 * the two navigators handle ad and plugin deep link clicks. The interfaces route activity back/up
 * handling, card menu sheet callbacks and confirmation dialog clicks into this fragment.
 */
class DashboardFragment(
    dashboardViewModelFactory: () -> DashboardViewModelFactory,
    private val syncUtil: SyncUtil,
    private val darkModeDetector: () -> Boolean,
    private val adNavigator: AdNavigator,
    private val deepLinkNavigator: DeepLinkNavigator,
) : Fragment(R.layout.dashboard_fragment),
    NavigationOverride,
    DashboardCardMenuCallbacks,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Scoped to this fragment; the Factory returned by create() is what viewModels uses to build
     * the instance the first time viewModel is read.
     */
    private val viewModel by viewModels<DashboardViewModel> { dashboardViewModelFactory().create() }

    /**
     * Binds the fragment's own view, so it is only read from view callbacks, render, and listeners
     * registered on those views.
     */
    private val views: DashboardFragmentBinding by viewBindings(DashboardFragmentBinding::bind)

    /**
     * Pending scroll offset to restore, null when there is none. It is filled from saved state or
     * onPause and cleared in onResume or once render schedules the restore. Example: 420 saved,
     * then recreated; onCreate sets 420, the first render posts scrollY = 420 and resets this to
     * null.
     */
    private var persistedScrollY: Int? = null
    /**
     * Account mode of the last rendered state; a change makes render clear the carousel before
     * loading the new mode's models.
     */
    private var lastAccountMode: DashboardAccountMode? = null

    /**
     * Lazy because it needs requireContext(); it is first touched in onCreate, after attach. The
     * callbacks are positional, so reordering same-typed references here would silently swap
     * behaviours.
     */
    private val dashboardController: DashboardController by lazy {
        DashboardController(
            requireContext(),
            dashboardDisplayConfiguration,
            ::organizeDashboard,
            ::showDashboardCardMenu,
            ::organizeAccounts,
            ::showAccountTotal,
            ::showInstitutionLocations,
            ::showTransactionDetails,
            ::showTransactionSearch,
            ::connectAnAccount,
            ::showPaymentCardDetails,
            ::startDeposit,
            ::showDepositList,
            ::showDepositDetails,
            ::showPayeeList,
            ::startPayment,
            ::showPaymentDetails,
            ::startAggregationTransfer,
            ::startTransfer,
            ::showTransferList,
            ::showTransferDetails,
            ::startMessage,
            ::showConversationDetails,
            ::showMessageDetails,
            ::showAlertDetails,
            ::showMessageList,
            ::showAccountDetails,
            ::call,
            ::email,
            ::showSupport,
            ::onQuickActionClicked,
            ::onCardToggled,
            { showTravelNotices() },
            ::pluginFrameworkPrimaryAction,
            ::pluginInternalLinkClicked,
            ::pluginDeepLinkClicked,
            ::retryPluginCardUrl,
            ::adClicked,
            darkModeDetector
        )
    }
    /**
     * Computed once per fragment instance from the context (columns, spacing, multipane) and
     * shared by both controllers, the guidelines and the decorators.
     */
    private val dashboardDisplayConfiguration: DashboardDisplayConfiguration by lazy {
        calculateDashboardDisplayConfiguration(requireContext())
    }
    /**
     * Created in onViewCreated before the viewState observer is registered, which keeps render
     * from reaching it uninitialised.
     */
    private lateinit var quickActionsController: AccountQuickActionsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Leaves a log breadcrumb only when the fragment is being recreated from saved state.
            Logs.pushMessageOnQueue("dashboardClassCast", "DashboardFragment onCreate() with savedInstanceState")
        }
        // getInt yields 0 for a missing key and -1 when nothing was pending, so takeIf turns both
        // (and an offset of 0) into null and no restore happens.
        persistedScrollY = savedInstanceState?.getInt(KEY_SCROLL_Y)?.takeIf { it > 0 }
        // The card controller restores its own saved state here, before any view exists.
        dashboardController.onRestoreInstanceState(savedInstanceState)
        // This is a global Epoxy setting, so it applies to every Carousel created afterwards, not
        // only this screen's.
        Carousel.setDefaultGlobalSnapHelperFactory(null) // the accounts carousel attaches its own PagerSnapHelper
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes -1 as the "nothing pending" marker that onCreate filters out; since onPause runs
        // first, this normally holds the offset captured there.
        outState.putInt(KEY_SCROLL_Y, persistedScrollY ?: -1)
        dashboardController.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt with every new view, using the same display configuration and the same quick
        // action handler as the card controller.
        quickActionsController = AccountQuickActionsController(
            dashboardDisplayConfiguration,
            ::onQuickActionClicked,
            false
        )

        // Both guidelines inset the hero content by the configured horizontal spacing so it lines
        // up with the card grid.
        views.leftGuideline.setGuidelineBegin(dashboardDisplayConfiguration.horizontalSpacing)
        views.rightGuideline.setGuidelineEnd(dashboardDisplayConfiguration.horizontalSpacing)

        // The layout manager and the spacing decorator both get the same column count, so cell
        // sizes and gaps agree.
        views.dashboardRecycler.layoutManager = DashboardLayoutManager(
            requireContext(),
            dashboardDisplayConfiguration.dashboardColumnCount
        )
        views.dashboardRecycler.addItemDecoration(
            DashboardSpacingDecorator(
                dashboardDisplayConfiguration.dashboardColumnCount,
                requireContext()
            )
        )
        // The adapter belongs to the long-lived card controller; onDestroyView detaches it again.
        views.dashboardRecycler.adapter = dashboardController.adapter

        views.quickActions.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        views.quickActions.adapter = quickActionsController.adapter
        // Padding rather than margins, so the row still scrolls edge to edge while its first and
        // last items line up with the guidelines.
        views.quickActions.setPadding(
            dashboardDisplayConfiguration.horizontalSpacing,
            views.quickActions.paddingTop,
            dashboardDisplayConfiguration.horizontalSpacing,
            views.quickActions.paddingBottom
        )

        // Adds 8dp between quick action chips, converted to pixels for the current density.
        views.quickActions.addItemDecoration(EpoxyItemSpacingDecorator(ViewUtil.dipToPixels(requireContext(), 8f).toInt()))

        // Zero leaves each account item's width to its model instead of having Carousel size items
        // by a visible count.
        views.accountsList.setNumViewsToShowOnScreen(0f)
        val accountItemSpacing = ViewUtil.dipToPixels(requireContext(), 4f).toInt()
        // Subtracts the spacing the item decorator adds so account items land on the guidelines;
        // e.g. 48px spacing and 4dp = 12px at 3x density give 36px of side padding.
        val accountsHorizontalPadding = dashboardDisplayConfiguration.horizontalSpacing - accountItemSpacing
        // Left, top, right, bottom and an item spacing of 0, because AccountItemSpacingDecorator
        // adds the gaps between items.
        views.accountsList.setPadding(
            Carousel.Padding(
                accountsHorizontalPadding,
                0,
                accountsHorizontalPadding,
                0,
                0
            )
        )
        // Keeps horizontal drags in the carousel from feeding nested scrolling into the enclosing
        // NestedScrollView.
        views.accountsList.isNestedScrollingEnabled = false

        views.accountsList.addItemDecoration(AccountItemSpacingDecorator(accountItemSpacing))
        // Each fling settles on a single item, which is what the page-based buttons and indicators
        // assume.
        PagerSnapHelper().attachToRecyclerView(views.accountsList)
        // Lets the carousel's models receive visibility callbacks as items scroll on and off
        // screen.
        EpoxyVisibilityTracker().apply {
            attach(views.accountsList)
        }
        // The target index comes from the dot indicator's page state, which PagingDecoration keeps
        // current, and is passed as an adapter position.
        views.previousAccountPage.setOnClickListener {
            views.accountsList.smoothScrollToPosition(previousAccountPage())
        }
        views.nextAccountPage.setOnClickListener {
            views.accountsList.smoothScrollToPosition(nextAccountPage())
        }
        // Opens the account list with no filter, unlike the per-type total tiles.
        views.viewAllAccountsButton.setOnSingleClickListener {
            showAccountList()
        }

        views.swipeRefresh.apply {
            setProgressBackgroundColorSchemeColor(requireContext().getColorIntFromAttr(R.attr.primary_content_background_color))
            setColorSchemeColors(requireContext().getColorIntFromAttr(R.attr.body_text_theme_color))
            // The spinner is not tied to the end of the sync: it is cleared on a fixed timer, and
            // any earlier pending timer is cancelled so repeated pulls do not stack runnables.
            setOnRefreshListener {
                views.scrollView.clearFocus()
                syncUtil.sync()
                clearRefreshLayoutRunnable?.let { HandlerUtil.removeCallbacks(it) }
                clearRefreshLayoutRunnable = Runnable {
                    // Only resets the layout if it is still refreshing, since onPause may already
                    // have cleared it.
                    if (views.swipeRefresh.isRefreshing) {
                        clearRefreshLayoutAnimationAndDrawingCache()
                    }
                }.also { HandlerUtil.postDelayed(it, REFRESH_ICON_DURATION) }
            }
        }

        views.userAvatar.apply {
            setOnSingleClickListener {
                // Compared with true because the flag can be null; null and false both lead to the
                // core profile.
                if (viewModel.viewState.value.requiresUserProfile == true) {
                    navigateTo(Dashboard.toAggUserProfile, SettingsDestinations.AggUserProfile.Args)
                } else {
                    navigateTo(Dashboard.toCoreUserProfile, SettingsDestinations.CoreUserProfile.Args)
                }
            }
            // Casts the host context to UserNavigation, which throws if the host does not
            // implement it; render enables long clicks only when switching users is allowed.
            setOnLongClickListener {
                (this@DashboardFragment.context as UserNavigation).promptSwitchUser()
                // Returning true consumes the long press so no click follows it.
                true
            }
        }

        views.organizeButtonText.setThemedDrawables(
            R.attr.toast_text_color,
            R.drawable.icon_cards_24
        )

        views.organizeButton.setOnSingleClickListener {
            organizeDashboard()
        }

        // Each scroll recomputes the toolbar alpha from the clamped offset; onDestroyView removes
        // this listener.
        views.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                setToolbarAlpha(scrollViewBoundedScrollY())
            }
        )

        // Captured into locals so the decoration lambda holds these views directly instead of
        // going through the binding.
        val dotPagingIndicator = views.dotPagingIndicator
        val numericPagingIndicator = views.numericPagingIndicator
        val previousAccountPage = views.previousAccountPage
        val nextAccountPage = views.nextAccountPage
        // Updates the dot indicator first because renderPagingButtons reads its page index and
        // total. Example: page 0 of 3 shows "1/3" and hides the previous button.
        val pagingDecoration = PagingDecoration { currentPageIndex, _, totalPages ->
            dotPagingIndicator.totalPages = totalPages
            dotPagingIndicator.currentPageIndex = currentPageIndex
            numericPagingIndicator.text = "${currentPageIndex + 1}/$totalPages"
            renderPagingButtons(
                dotPagingIndicator,
                previousAccountPage,
                nextAccountPage,
            )
        }
        views.accountsList.addItemDecoration(pagingDecoration)

        // Bound to the view lifecycle, so render only runs while the binding has a view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)

        // One-shot navigation events; a null value is ignored.
        viewModel.navigateToConversationEvent.observe(viewLifecycleOwner) { conversationId ->
            conversationId?.let { showConversationDetails(it) }
        }
        viewModel.navigateToSupportEmail.observe(viewLifecycleOwner) { emailAddress ->
            emailAddress?.let { email(it) }
        }
        viewModel.navigateToJavascriptBridgeWebview.observe(viewLifecycleOwner) { link ->
            link?.let {
                // The pair holds config first and name second, while the Args constructor takes
                // them in the reverse order.
                val (config, name) = it
                navigateTo(
                    Dashboard.toJavascriptBridgeWebview,
                    InstitutionLinkDestinations.JavascriptBridgeWebView.Args(name, config)
                )
            }
        }
        viewModel.navigateToCustomTab.observe(viewLifecycleOwner) { url ->
            url?.let {
                // Only the second element of the emitted pair, the URL, is passed to the custom
                // tab.
                navigateTo(Dashboard.toCustomTab, CommonDestinations.CustomTab.Args(it.second))
            }
        }

        viewModel.profilePhotoInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                // The previous image request is disposed before a new one starts, so a slower
                // older load cannot replace a newer photo.
                disposable?.dispose()
                disposable = views.userAvatar.load(info)
            }
        }

        (requireActivity() as WindowInsetRepositoryProvider).windowInsetRepository.insets.observe(viewLifecycleOwner) { insets ->
            val actionBarSize = requireContext().getDimensionFromAttr(R.attr.actionBarSize).toInt()
            // Pushes the greeting below the toolbar plus the top system inset; this re-runs
            // whenever the insets change.
            views.greeting.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = actionBarSize + insets.top
            }
            // The spinner stops just under the toolbar. Example: 147px toolbar, 63px inset, 120px
            // circle and 8dp = 24px give 354px.
            views.swipeRefresh.setProgressViewEndTarget(
                false,
                actionBarSize
                    + insets.top
                    + views.swipeRefresh.progressCircleDiameter
                    + ViewUtil.dipToPixels(requireContext(), 8f).toInt() // Custom top-padding
            )
        }
    }

    /**
     * Shared by the refresh timer and onPause, so a spinner never stays on screen across a pause.
     */
    private fun clearRefreshLayoutAnimationAndDrawingCache() {
        views.swipeRefresh.isRefreshing = false
        views.swipeRefresh.destroyDrawingCache()
        views.swipeRefresh.clearAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so scrolling during teardown cannot call into a fragment without a
        // view.
        views.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        // Both runnables touch views, so they must be cancelled before the binding goes away.
        clearRefreshLayoutRunnable?.let { HandlerUtil.removeCallbacks(it) }
        restoreScrollStateRunnable?.let { HandlerUtil.removeCallbacks(it) }

        // The controllers outlive the view as fragment fields, so the RecyclerViews are detached
        // from their adapters here.
        views.dashboardRecycler.adapter = null
        views.quickActions.adapter = null

        // Cancels any in-flight avatar load aimed at the destroyed ImageView.
        disposable?.dispose()
    }

    /**
     * Pending spinner reset from the last pull, kept so a later pull or onDestroyView can cancel
     * it.
     */
    private var clearRefreshLayoutRunnable: Runnable? = null
    /**
     * Pending scroll restore posted by render, kept so onDestroyView can cancel it.
     */
    private var restoreScrollStateRunnable: Runnable? = null

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Once laid out, snap the accounts carousel to its first visible item
        views.accountsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Runs for the first layout change only, because the listener removes itself before
            // scrolling.
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                // The cast relies on the carousel using a LinearLayoutManager.
                views.accountsList.scrollToPosition((views.accountsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            }
        })
    }

    /**
     * The current avatar image request, if any; replaced by each new photo and disposed in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Buttons that render set to GONE stay gone. Otherwise, at either end the button becomes
     * INVISIBLE, which keeps its layout space. Example: with 3 pages on index 2, next is invisible
     * and previous visible.
     */
    private fun renderPagingButtons(
        dotPagingIndicator: CirclePagingIndicator,
        previousAccountPage: ImageView,
        nextAccountPage: ImageView
    ) {
        if (previousAccountPage.visibility != View.GONE) {
            previousAccountPage.visibility = if (dotPagingIndicator.currentPageIndex == 0) View.INVISIBLE else View.VISIBLE
        }
        if (nextAccountPage.visibility != View.GONE) {
            nextAccountPage.visibility = if (dotPagingIndicator.currentPageIndex + 1 == dotPagingIndicator.totalPages) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * One page ahead of the dot indicator's current index, capped at its page total.
     */
    private fun nextAccountPage() = (views.dotPagingIndicator.currentPageIndex + 1).coerceAtMost(views.dotPagingIndicator.totalPages)

    /**
     * One page back from the current index, floored at 0 so the first page stays put.
     */
    private fun previousAccountPage() = (views.dotPagingIndicator.currentPageIndex - 1).coerceAtLeast(0)

    /**
     * Applies a full view state. It updates the toolbar and dialogs, picks the inlined row or the
     * carousel, sets paging controls and margins, feeds the controllers, and schedules any pending
     * scroll restore.
     */
    private fun render(state: DashboardViewState) {
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.AlphaToolbar(
                state.institutionName.asStringProvider(),
                navigationIcon = NavigationIcon.Drawer,
                alpha = scrollViewBoundedScrollY()
            )
        )

        // A null message dismisses the progress dialog under this tag, so it is shown only while
        // the institution link is loading.
        renderProgressDialog(
            if (state.showProgressForInstitutionLink) {
                StringProvider.stringProviderForResource(R.string.loading_ellipses)
            } else {
                null
            },
            TAG_PROGRESS
        )

        // The tag lets repeated renders find the existing dialog instead of stacking new ones.
        renderConfirmationDialog(state.confirmationDialogViewState, TAG_CONFIRMATION_DIALOG)

        views.greeting.text = state.userGreeting.provideString(requireContext())
        views.accountSectionTitle.text = state.accountSectionTitle.provideString(requireContext())

        views.organizeButton.apply {
            // Organizing is offered only once the user has a non-default configuration.
            isVisible = !state.isDefaultConfig
        }

        val displayAccounts = state.accountViewState?.displayAccounts
        val row = displayAccounts.inlinedAccountRow()
        // Inlining needs a multipane layout and a row other than None, i.e. zero or one account or
        // total.
        val showInlinedAccountRow = dashboardDisplayConfiguration.isMultipane && !row.isNone()

        // Builds the carousel models and the page count that drive the paging controls below.
        val accountModels = accountModels(
            state.accountViewState,
            state.addConnectionEnabled,
            dashboardDisplayConfiguration,
            ::showAccountDetails,
            ::newAddInstitutionFlow,
            ::showAccountTotal
        )
        val quickActionCount = state.accountViewState?.quickActions?.size ?: 0
        // With 5 quick actions and 4 inlined columns, the background extends to the guideline for
        // multiple quick action rows; with 4 or fewer it stops at the single-row guideline.
        views.heroBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomToTop = if (showInlinedAccountRow) {
                if (quickActionCount > dashboardDisplayConfiguration.inlinedQuickActionsColumnCount) {
                    R.id.inlinedMultipleQuickActionRowsHeroBackgroundGuideline
                } else {
                    R.id.inlinedAccountRowHeroBackgroundGuideline
                }
            } else {
                R.id.standardHeroBackgroundGuideline
            }
        }

        // The card controller only draws the row and quick actions when inlined; otherwise it gets
        // None and null.
        if (showInlinedAccountRow) {
            dashboardController.inlinedAccountRow = row
            dashboardController.addConnectionEnabled = state.addConnectionEnabled
            dashboardController.quickActions = state.accountViewState?.quickActions
        } else {
            dashboardController.inlinedAccountRow = InlinedAccountRow_none(None)
            dashboardController.quickActions = null
        }
        // The carousel and the quick actions row are hidden while the card grid shows the inlined
        // row instead.
        views.accountsList.isGone = showInlinedAccountRow

        views.quickActions.isGone = showInlinedAccountRow

        val totalPages = accountModels.totalPages

        // Paging controls need more than one page; dots cover 2 to 4 pages, and from 5 up the
        // numeric "n/total" text is used instead.
        views.previousAccountPage.isVisible = !showInlinedAccountRow && totalPages > 1
        views.nextAccountPage.isVisible = !showInlinedAccountRow && totalPages > 1
        views.viewAllAccountsButton.isVisible = !showInlinedAccountRow && totalPages > 1
        views.accountPagingIndicator.isVisible = !showInlinedAccountRow && totalPages > 1
        views.dotPagingIndicator.isVisible = !showInlinedAccountRow && (totalPages in 2..4)
        views.numericPagingIndicator.isVisible = !showInlinedAccountRow && totalPages > 4

        // Runs after the visibility updates so buttons just set to GONE are left untouched.
        renderPagingButtons(
            views.dotPagingIndicator,
            views.previousAccountPage,
            views.nextAccountPage
        )

        // 0dp for a single page in multipane with one account column, 16dp for any other single
        // page, and 28dp when paging controls sit above the row.
        views.quickActions.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin =
                ViewUtil.dipToPixels(
                    requireContext(),
                    if (totalPages <= 1 && dashboardDisplayConfiguration.isMultipane && dashboardDisplayConfiguration.accountColumnCount == 1) 0f else if (totalPages <= 1) 16f else 28f
                ).toInt()
        }

        // In the inlined layout the menu ends at the center guideline, leaving the right half of
        // the hero to the inlined row.
        views.accountMenu.updateLayoutParams<ConstraintLayout.LayoutParams> {
            rightToRight =
                if (showInlinedAccountRow) {
                    R.id.centerGuideline
                } else {
                    R.id.rightGuideline
                }
        }

        // The listener is replaced on every render, so it captures the latest state; a null
        // account state makes the click do nothing.
        views.accountMenu.setOnSingleClickListener {
            state.accountViewState?.let { accountViewState -> showAccountMenu(accountViewState.mode) }
        }

        views.userAvatar.isLongClickable = state.switchUserEnabled

        dashboardController.syncStatuses = state.syncStatuses
        // Moving the last card to the right column only applies when there is more than one pane.
        dashboardController.shiftLastCardToRightColumn = state.shiftLastPositionRight && dashboardDisplayConfiguration.isMultipane
        Logs.pushMessageOnQueue("dashboardClassCast", "Update dashboard card view state in controller")
        dashboardController.dashboardCardViewStates = state.dashboardCards
        // When the mode changes, the carousel is cleared so the new models are not diffed against
        // the previous mode's items.
        if (lastAccountMode != state.accountViewState?.mode) {
            lastAccountMode = state.accountViewState?.mode
            views.accountsList.clear()
        }
        views.accountsList.setModels(accountModels.models)
        // A null list becomes empty, so the quick actions row shows no chips.
        quickActionsController.quickActions = state.accountViewState?.quickActions ?: listOf()

        // Restore the scroll position once the views have been laid out
        val scrollY = persistedScrollY
        if (scrollY != null) {
            // The 200ms delay gives layout time to finish; clearing the field afterwards means
            // later renders do not scroll again.
            restoreScrollStateRunnable = Runnable { views.scrollView.scrollY = scrollY }
                .also { HandlerUtil.postDelayed(it, 200L) }
            persistedScrollY = null
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Dashboard)
        (requireActivity() as BackgroundImageCallbacks).hideBackgroundImage()
        // Re-syncs the toolbar alpha with the live scroll position, which may have changed while
        // another screen was on top.
        setToolbarAlpha(scrollViewBoundedScrollY())
        // A position captured in onPause is only for a recreated view or saved state; once resumed,
        // the live scroll view holds the current position.
        persistedScrollY = null
    }

    override fun onPause() {
        // Captured before super so onSaveInstanceState and a recreated view can restore it.
        persistedScrollY = views.scrollView.scrollY
        clearRefreshLayoutAnimationAndDrawingCache()
        super.onPause()
    }

    /**
     * The pixel offset is used directly as the alpha: 100px gives 100, and 600px or more gives
     * fully opaque 255.
     */
    private fun scrollViewBoundedScrollY(): Int =
        views.scrollView.scrollY.coerceAtLeast(0).coerceAtMost(255)

    /**
     * Reads the institution name from the current state, so scroll-driven updates keep the title
     * render last set.
     */
    private fun setToolbarAlpha(alpha: Int) {
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.AlphaToolbar(
                viewModel.viewState.value.institutionName.asStringProvider(),
                navigationIcon = NavigationIcon.Drawer,
                alpha = alpha,
            )
        )
    }

    private fun showAccountMenu(currentMode: DashboardAccountMode) {
        // Built through the child fragment factory so the sheet is created the same way the child
        // fragment manager would re-create it, then given the current mode and default-config
        // flag.
        childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, AccountMenuDialogFragment::class.java.name)
            .let { it as AccountMenuDialogFragment }
            .withMode(currentMode, viewModel.viewState.value.isDefaultConfig)
            .show(childFragmentManager, TAG_MENU_BOTTOM_SHEET)
    }

    private fun showDashboardCardMenu(cardViewState: DashboardCardViewState) {
        // Each card type maps to its own menu sheet class, all built through the child fragment
        // factory.
        val bottomSheetDialogFragment = when (cardViewState) {
            is DashboardCardViewState.Support,
            is DashboardCardViewState.Ad,
            is DashboardCardViewState.Loading -> null // These states should never have a menu displayed
            is DashboardCardViewState.Transactions -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, TransactionCardMenuDialogFragment::class.java.name)
                .let { it as TransactionCardMenuDialogFragment }
            is DashboardCardViewState.Payments -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, PaymentCardMenuDialogFragment::class.java.name)
                .let { it as PaymentCardMenuDialogFragment }
            is DashboardCardViewState.Transfers -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, TransferCardMenuDialogFragment::class.java.name)
                .let { it as TransferCardMenuDialogFragment }
            is DashboardCardViewState.Messages -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, MessageCardMenuDialogFragment::class.java.name)
                .let { it as MessageCardMenuDialogFragment }
            is DashboardCardViewState.RemoteDeposits -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, RemoteDepositCardMenuDialogFragment::class.java.name)
                .let { it as RemoteDepositCardMenuDialogFragment }
            is DashboardCardViewState.CardManagement -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, CardManagementCardMenuDialogFragment::class.java.name)
                .let { it as CardManagementCardMenuDialogFragment }
            is DashboardCardViewState.AggregationTransfers -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, AggregationTransferCardMenuDialogFragment::class.java.name)
                .let { it as AggregationTransferCardMenuDialogFragment }
            is DashboardCardViewState.PluginFramework -> childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, PluginFrameworkCardMenuDialogFragment::class.java.name)
                .let { it as PluginFrameworkCardMenuDialogFragment }
        }

        // withCardConfig can return null, and in that case no sheet is shown.
        bottomSheetDialogFragment?.let {
            it.withCardConfig(cardViewState.config, viewModel.viewState.value.isDefaultConfig)
                ?.show(childFragmentManager, TAG_MENU_BOTTOM_SHEET)
        }
    }

    /**
     * Hands the view model's event to the open sheet so it can dismiss itself.
     */
    override fun dismiss(): SingleLiveEvent<Unit> = viewModel.dismissCardMenuSheet
    /**
     * Gives the sheet the failed configuration, so it can offer a retry through
     * onRetryUpdateConfiguration.
     */
    override fun showUpdateError(): SingleLiveEvent<DashboardConfiguration> = viewModel.showErrorSnackbarForFailedConfiguration

    override fun onRetryUpdateConfiguration(updatedDashboardConfiguration: DashboardConfiguration) {
        viewModel.onRetryUpdateConfiguration(updatedDashboardConfiguration)
    }

    /**
     * The sheet observes this live flag directly to show progress while an update runs.
     */
    override fun isUpdatingConfiguration(): NonNullMutableLiveData<Boolean> = viewModel.isUpdatingConfiguration

    override fun onAccountModeSelected(mode: DashboardAccountMode) {
        viewModel.onAccountModeSelected(mode)
    }

    override fun onCardSizeSelected(id: DashboardCardId, size: DashboardCardSize) {
        viewModel.onCardSizeSelected(id, size)
    }

    override fun organizeDashboard() {
        navigateTo(Dashboard.toOrganizeDashboard, DashboardDestinations.OrganizeDashboardFlow.Args)
    }

    /**
     * Same container as connectAnAccount; only the process type differs.
     */
    override fun openAnAccount() {
        navigateTo(
            Dashboard.toAccountProcessContainer,
            AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.OPEN_ACCOUNT)
        )
    }

    override fun connectAnAccount() {
        navigateTo(
            Dashboard.toAccountProcessContainer,
            AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION)
        )
    }

    override fun newAddInstitutionFlow() {
        navigateTo(
            Dashboard.toAddAccountFlow,
            InstitutionDestinations.AddAccountLandingPage.Args
        )
    }

    override fun organizeAccounts() {
        navigateTo(Dashboard.toAccountReorder, AccountDestinations.AccountReorder.Args)
    }

    override fun showTransactionSearch() {
        navigateTo(Dashboard.toTransactionSearch, TransactionDestinations.TransactionSearchList.Args())
    }

    /**
     * Does not navigate itself; any resulting navigation arrives through the view model events
     * observed in onViewCreated.
     */
    override fun startMessage() {
        viewModel.onSendMessage()
    }

    override fun showTravelNotices() {
        navigateTo(Dashboard.toTravelNotices, TravelNoticesDestinations.TravelNotices.Args)
    }

    /**
     * Quick actions with no case here fall into the empty branch and do nothing.
     */
    private fun onQuickActionClicked(quickAction: AccountQuickAction) {
        when (quickAction) {
            AccountQuickAction.Transfer -> startTransfer()
            AccountQuickAction.AggregationTransfer -> startAggregationTransfer()
            AccountQuickAction.Deposit -> startDeposit()
            AccountQuickAction.Pay -> startPayment()
            AccountQuickAction.Message -> startMessage()
            AccountQuickAction.Zelle -> startZellePayment()
            is AccountQuickAction.MemberTransfer -> startMemberTransfer(quickAction.link)
            is AccountQuickAction.Documents -> startDocuments()
            else -> {}
        }
    }

    /**
     * Back from the dashboard closes the whole activity, and returning true marks the back press
     * as handled.
     */
    override fun navigateBack(): Boolean {
        requireActivity().finish()
        return true
    }

    /**
     * Button type and tag are ignored; the view model decides the outcome for its single
     * confirmation dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    private fun call(number: String) {
        requireContext().callPhoneNumber(number)
    }

    private fun email(email: String) {
        // The recipient string may hold several comma-separated addresses
        requireContext().launchSendFeedback(email.split(","), "".right())
    }

    private fun showInstitutionLocations() {
        navigateTo(Dashboard.toLocations, InstitutionDestinations.Locations.Args)
    }

    private fun showSupport() {
        navigateTo(Dashboard.toSupport, InstitutionDestinations.Support.Args)
    }

    /**
     * The Args take the account id first, then the transaction id.
     */
    private fun showTransactionDetails(transactionId: TransactionId, accountId: AccountId) {
        navigateTo(
            Dashboard.toTransactionDetails,
            TransactionDestinations.TransactionDetails.Args(accountId.id, transactionId.id)
        )
    }

    private fun showPaymentCardDetails(accountId: AccountId, cardId: CardId) {
        navigateTo(
            Dashboard.toCardManagement,
            PaymentCardDestinations.CardManagement.Args(
                CardManagementStartDestination.CardDetail(accountId.id, cardId.id)
            )
        )
    }

    /**
     * Without an RDC provider the deposit is only logged. DEFAULT and VERTIFI open the deposit
     * container, ENSENTA opens its own flow, and any other provider does nothing.
     */
    private fun startDeposit() {
        val rdcProvider = viewModel.viewState.value.rdcProvider
        if (rdcProvider == null) {
            Logs.logMessage("No RDC provider available. Unable to start a deposit.")
            return
        }

        when (rdcProvider) {
            RdcProvider.DEFAULT, RdcProvider.VERTIFI -> navigateTo(
                Dashboard.toDepositProcessContainer,
                DepositDestinations.DepositProcessContainer.Args(startProcess = true)
            )
            RdcProvider.ENSENTA -> navigateTo(
                Dashboard.toEnsenta,
                EnsentaDestinations.EnsentaDepositFlow.Args
            )
            else -> {}
        }
    }

    /**
     * Same container as the list; passing a deposit id opens that deposit instead of the list.
     */
    private fun showDepositDetails(depositId: DepositId) {
        navigateTo(
            Dashboard.toDepositProcessContainer,
            DepositDestinations.DepositProcessContainer.Args(depositId.id)
        )
    }

    private fun showDepositList() {
        navigateTo(
            Dashboard.toDepositProcessContainer,
            DepositDestinations.DepositProcessContainer.Args()
        )
    }

    /**
     * All payment entries share one destination and differ only in start destination.
     */
    private fun showPayeeList() {
        navigateTo(
            Dashboard.toPayments,
            PaymentDestinations.Payments.Args(startDestination = PaymentsStartDestination.PaymentsLanding)
        )
    }

    private fun showPaymentDetails(paymentId: PaymentId) {
        navigateTo(
            Dashboard.toPayments,
            PaymentDestinations.Payments.Args(startDestination = PaymentsStartDestination.PaymentDetails(paymentId.id))
        )
    }

    private fun startPayment() {
        navigateTo(
            Dashboard.toPayments,
            PaymentDestinations.Payments.Args(
                startDestination = PaymentsStartDestination.PaymentProcess()
            )
        )
    }

    private fun startAggregationTransfer() {
        navigateTo(
            Dashboard.toTransferProcessContainer,
            TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromNothing())
        )
    }

    private fun startTransfer() {
        navigateTo(
            Dashboard.toTransferProcessContainer,
            TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromNothing())
        )
    }

    /**
     * Passing a transfer entry point opens that transfer; the list below uses the default Args.
     */
    private fun showTransferDetails(transferId: TransferId) {
        navigateTo(
            Dashboard.toTransferProcessContainer,
            TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromTransfer(transferId.id))
        )
    }

    private fun showTransferList() {
        navigateTo(
            Dashboard.toTransferProcessContainer,
            TransferDestinations.TransferProcessContainer.Args()
        )
    }

    private fun showAccountDetails(accountId: AccountId) {
        navigateTo(
            Dashboard.toAccountDetails,
            AccountDestinations.AccountDetails.Args(accountId.id)
        )
    }

    /**
     * The when is exhaustive with no else branch, so a new DisplayAccountType value will not
     * compile until it is mapped here.
     */
    private fun showAccountTotal(type: DisplayAccountType) {
        navigateTo(
            Dashboard.toAccountList,
            AccountDestinations.AccountList.Args(
                when (type) {
                    DisplayAccountType.CASH -> AccountFilterType.CASH
                    DisplayAccountType.CREDIT -> AccountFilterType.CREDIT
                    DisplayAccountType.BORROWED -> AccountFilterType.BORROWED
                    DisplayAccountType.INVESTMENTS -> AccountFilterType.INVESTMENTS
                }
            )
        )
    }

    private fun onCardToggled(cardId: CardId, cardType: CardType, isCurrentlyActive: Boolean) {
        viewModel.onCardToggled(cardId, cardType, isCurrentlyActive)
    }

    private fun showAccountList() {
        navigateTo(Dashboard.toAccountList, AccountDestinations.AccountList.Args())
    }

    private fun startZellePayment() {
        // Debounced, so rapid repeated taps do not push the Zelle flow more than once.
        NavigationDebounce.debounce({
            navigateTo(
                Dashboard.toZelle,
                ZelleDestinations.MainFlow.Args(ZelleActions.showAllActions())
            )
        })
    }

    /**
     * With a link, the view model handles it and nothing navigates here; only a null link opens
     * the member transfer screen.
     */
    private fun startMemberTransfer(link: InstitutionLink?) {
        link?.let { viewModel.onInstitutionLinkSelected(link) }

        link ?: navigateTo(Dashboard.toMemberTransfers, MemberTransferDestinations.MemberTransfer.Args)
    }

    private fun startDocuments() {
        navigateTo(Dashboard.toDocuments, DocumentDestinations.Documents.Args())
    }

    private fun showMessageDetails(messageId: MessageId) {
        navigateTo(Dashboard.toMessageDetails, MessageDestinations.MessageDetails.Args(messageId = messageId.id))
    }

    private fun showAlertDetails(alertId: AlertId) {
        navigateTo(Dashboard.toAlertDetails, MessageDestinations.AlertDetails.Args(alertId = alertId.id))
    }

    private fun showConversationDetails(conversationId: ConversationId) {
        navigateTo(
            Dashboard.toConversationDetails,
            MessageDestinations.ConversationDetails.Args(conversationId = conversationId.id)
        )
    }

    private fun showMessageList() {
        navigateTo(Dashboard.toMessagesList, MessageDestinations.MessageList.Args)
    }

    /**
     * The primary action passes an institution link id and no URL; internal links below pass a URL
     * and no id.
     */
    private fun pluginFrameworkPrimaryAction(title: String, institutionLinkId: String) {
        navigateTo(
            Dashboard.toPluginCard,
            DashboardDestinations.PluginCardAction.Args(title, institutionLinkId, null)
        )
    }

    private fun retryPluginCardUrl() {
        viewModel.getNewPluginUrl()
    }

    private fun pluginInternalLinkClicked(title: String, url: String) {
        navigateTo(
            Dashboard.toPluginCard,
            DashboardDestinations.PluginCardAction.Args(title, null, url)
        )
    }

    private fun pluginDeepLinkClicked(deepLink: DeepLink) {
        deepLinkNavigator.navigateToDeeplink(this, deepLink)
    }

    /**
     * Navigation happens first, and a click-through is reported only when a token came with the
     * ad.
     */
    private fun adClicked(url: String, token: String?) {
        adNavigator.navigateToAd(this, url)
        token?.let(viewModel::reportAdClickthrough)
    }

    /**
     * Every screen change in this fragment goes through here, with action ids resolved from the
     * dashboard destination.
     */
    private fun navigateTo(actionId: Int, args: Parcelable) {
        findNavController().safeNavigate(actionId, args)
    }

    /**
     * Returning false leaves up navigation to the default handling.
     */
    override fun navigateUp(): Boolean = false

    /**
     * Zero items give the empty view and exactly one gives that account or total, while two or
     * more (and null) give None so the carousel is used. Example: Totals with one entry becomes an
     * account-total row.
     */
    private fun DisplayAccountsViewState?.inlinedAccountRow(): InlinedAccountRow =
        when (this) {
            null -> InlinedAccountRow_none(None)

            is DisplayAccountsViewState.Compact -> when (accounts.size) {
                0 -> InlinedAccountRow_emptyView(EmptyView)
                1 -> InlinedAccountRow_displayAccount(accounts[0])
                else -> InlinedAccountRow_none(None)
            }

            is DisplayAccountsViewState.Expanded -> when (accounts.size) {
                0 -> InlinedAccountRow_emptyView(EmptyView)
                1 -> InlinedAccountRow_displayAccount(accounts[0])
                else -> InlinedAccountRow_none(None)
            }

            is DisplayAccountsViewState.Totals -> when (totals.size) {
                0 -> InlinedAccountRow_emptyView(EmptyView)
                1 -> InlinedAccountRow_accountTotal(totals[0])
                else -> InlinedAccountRow_none(None)
            }
        }

    private companion object {
        private const val KEY_SCROLL_Y = "Dashboard Scroll Y"
        /**
         * How long the refresh spinner stays before the timer clears it.
         */
        private const val REFRESH_ICON_DURATION: Long = 500 // milliseconds
        const val TAG_PROGRESS = "DashboardProgressDialog"
        const val TAG_CONFIRMATION_DIALOG = "DashboardConfirmationDialog"
        /**
         * One tag is shared by the account menu and every card menu sheet.
         */
        const val TAG_MENU_BOTTOM_SHEET = "DashboardCardMenuBottomSheet"
    }
}
