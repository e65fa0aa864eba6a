/*
 * Checks how the dashboard turns view state into rows, with no network or screen involved.
 * accountModels pages the accounts carousel for a given display configuration.
 * DashboardController.createModels builds the card list from its card view states, its inlined
 * account row and its quick actions. Each test builds its inputs directly from the phone and
 * tablet configurations below. The assertions look only at page counts and at the classes of the
 * models, not at their content.
 */
package com.welnemex.android.dashboard

import com.welnemex.android.account.primaryInstitutionWithBalances
import com.welnemex.android.account.testAccount
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.DashboardController
import com.welnemex.android.dashboard.presentation.LoadingDashboardCardModel
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountQuickActionsGroupRecyclerModel
import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.dashboard.presentation.account.DashboardAccountPlaceholderRecyclerModel
import com.welnemex.android.dashboard.presentation.account.DisplayAccount
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState
import com.welnemex.android.dashboard.presentation.account.accountModels
import com.welnemex.android.dashboard.presentation.support.SupportDashboardCardModel
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration
import com.welnemex.android.dashboard.view.EmptyView
import com.welnemex.android.dashboard.view.InlinedAccountRow_emptyView
import com.welnemex.android.sync.model.SyncStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The dashboard's rows: the accounts carousel's pages and the cards' list as the
 * dashboard screen builds them from its view state.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRowsTest {

    /**
     * A single-pane layout with one dashboard column and one account column; no assertion reads
     * the spacing or the quick action width.
     */
    private val phone = DashboardDisplayConfiguration(
        isMultipane = false,
        horizontalSpacing = 48,
        dashboardColumnCount = 1,
        accountColumnCount = 1,
        inlinedQuickActionsColumnCount = 2,
        quickActionWidth = 264,
    )
    /**
     * The copy keeps the spacing and quick action fields, so phone and tablet differ only in pane
     * mode and column counts.
     */
    private val tablet = phone.copy(isMultipane = true, dashboardColumnCount = 2, accountColumnCount = 2)
    private val institution = primaryInstitutionWithBalances()

    /**
     * Account n gets the id "a<n>" and the name "Account <n>", all under one institution and all
     * UPDATED, so accounts differ only by id and name.
     */
    private fun accounts(count: Int) = (1..count).map {
        DisplayAccount(testAccount("a$it", "Account $it"), institution, SyncStatus.UPDATED)
    }

    /**
     * The empty list and the three no-op callbacks leave only paging and the placeholder choice to
     * be tested.
     */
    private fun carousel(accounts: DisplayAccountsViewState, configuration: DashboardDisplayConfiguration, addConnectionEnabled: Boolean) =
        accountModels(AccountViewState(accounts, emptyList()), addConnectionEnabled, configuration, {}, {}, {})

    /**
     * A small SUPPORT card whose id is also its title; the card never changes, so each row choice
     * comes from the view state wrapped around it.
     */
    private fun card(id: String) = UserDashboardCardConfiguration(
        DashboardCard.DashboardStandardCard(DashboardCardId(id), DashboardCardType.SUPPORT, id, "", DashboardCardSize.SMALL, setOf(DashboardCardSize.SMALL)),
        DashboardCardSize.SMALL,
    )

    @Test
    fun theAccountsCarouselPagesAccountsAndShowsOnePlaceholderWhenThereAreNone() {
        // Four compact accounts a page on a phone, eight on a tablet's two columns.
        assertEquals(2, carousel(DisplayAccountsViewState.Compact(accounts(5)), phone, true).totalPages)
        // On the tablet's two columns, the same five compact accounts fit on a single page.
        assertEquals(1, carousel(DisplayAccountsViewState.Compact(accounts(5)), tablet, true).totalPages)
        // Expanded accounts take more room: five of them span three phone pages, which is two a
        // page, since ceil(5 / 2) = 3.
        assertEquals(3, carousel(DisplayAccountsViewState.Expanded(accounts(5)), phone, true).totalPages)

        // With no accounts and adding connections turned off, the phone still gets one page,
        // holding only a placeholder.
        val none = carousel(DisplayAccountsViewState.Compact(emptyList()), phone, false)
        assertEquals(1, none.totalPages)
        // The placeholder carries the no_accounts text and a null second argument.
        assertEquals(DashboardAccountPlaceholderRecyclerModel(com.welnemex.android.dashboard.R.string.no_accounts, null), none.models.single())
        // On the tablet, the same empty state gives zero pages.
        assertEquals(0, carousel(DisplayAccountsViewState.Compact(emptyList()), tablet, false).totalPages)
    }

    @Test
    fun theCardListDropsAnEmptyAdShiftsAnOddLastCardRightAndPutsTheInlinedAccountFirst() {
        val context = RuntimeEnvironment.getApplication()
        // The lambdas are no-op callbacks shaped to the constructor's parameters; the last one
        // always answers false.
        val controller = DashboardController(
            context, tablet, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _, _ -> }, {}, { _, _ -> }, { _, _ -> }, {}, {}, { _, _ -> }, { false },
        )
        // There are four states in order: loading, an empty ad, support, and loading again.
        controller.dashboardCardViewStates = listOf(
            DashboardCardViewState.Loading(card("a")),
            DashboardCardViewState.Ad.Empty(card("ad")),
            DashboardCardViewState.Support(card("s"), false, "5550100", "help@bank.test"),
            DashboardCardViewState.Loading(card("b")),
        )
        // The empty ad makes no row, so the four states give three models, in the order of their
        // states.
        assertEquals(
            listOf(LoadingDashboardCardModel::class, SupportDashboardCardModel::class, LoadingDashboardCardModel::class),
            controller.createModels().map { it::class },
        )

        // Once the shift is on, index 2 holds a plain SingleViewEpoxyModel, placed ahead of the
        // last card that used to sit there.
        controller.shiftLastCardToRightColumn = true
        assertEquals(SingleViewEpoxyModel::class, controller.createModels()[2]::class)

        // An inlined account row, here its empty variant, plus one Transfer quick action put a
        // placeholder row first and the quick actions group second.
        controller.inlinedAccountRow = InlinedAccountRow_emptyView(EmptyView)
        controller.quickActions = listOf(AccountQuickAction.Transfer)
        val rows = controller.createModels()
        assertEquals(DashboardAccountPlaceholderRecyclerModel::class, rows[0]::class)
        assertEquals(AccountQuickActionsGroupRecyclerModel::class, rows[1]::class)
        // Six rows: those 2, the 3 card rows, and the 1 extra row that the shift adds.
        assertEquals(6, rows.size)
    }
}
