/*
 * Builds the Epoxy models and row count for the dashboard's account section from the current
 * account view state. accountModels picks one of four outcomes. A single-pane layout whose state
 * reports empty gets one placeholder tile. Compact and Expanded states turn each account into a
 * tile, pad the last page with placeholders and wrap each page in an EpoxyModelGroup. Totals puts
 * every total into one group. A null state or any other subtype gives no models and zero rows. The
 * page size and group layout are looked up from the display configuration together with the state.
 */
package com.welnemex.android.dashboard.presentation.account

import com.airbnb.epoxy.EpoxyModelGroup
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration
import com.welnemex.android.dashboard.view.accountGroupLayoutResource
import com.welnemex.android.dashboard.view.numberOfAccountsPerPage
import java.util.UUID

/**
 * Fixed model id for the lone empty-state placeholder, so every rebuild of that state yields the
 * same id.
 */
private const val EMPTY: String = "EMPTY"

/**
 * accountViewState - the current states.
 * addAccountClickListener - user click on the add account
 */
fun accountModels(
    accountViewState: AccountViewState?,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit,
    accountTotalsClickListener: (DisplayAccountType) -> Unit
): AccountSectionViewState {
    val displayAccountsState = accountViewState?.displayAccounts

    // A multipane layout with an empty state skips this branch and goes to the when below, where
    // an empty Compact or Expanded list produces no groups.
    return if (
        !dashboardDisplayConfiguration.isMultipane &&
        displayAccountsState != null &&
        displayAccountsState.isEmpty()
    ) {
        // With adding enabled, the placeholder shows the add-account text and calls
        // addAccountClickListener. Otherwise it shows the no-accounts text and takes no click.
        val models = listOf(
            DashboardAccountPlaceholderRecyclerModel(
                if (addConnectionEnabled) R.string.plus_add_an_account else R.string.no_accounts,
                if (addConnectionEnabled) addAccountClickListener else null
            ).id(EMPTY)
        )
        AccountSectionViewState(accounts = models, rows = 1)
    } else {
        when (displayAccountsState) {
            is DisplayAccountsViewState.Compact -> {
                showCompactAccounts(
                    displayAccountsState,
                    addConnectionEnabled,
                    dashboardDisplayConfiguration,
                    clickListener,
                    addAccountClickListener,
                )
            }
            is DisplayAccountsViewState.Expanded -> {
                showExpandedAccounts(
                    displayAccountsState,
                    addConnectionEnabled,
                    dashboardDisplayConfiguration,
                    clickListener,
                    addAccountClickListener
                )
            }
            is DisplayAccountsViewState.Totals -> {
                showTotals(
                    displayAccountsState,
                    dashboardDisplayConfiguration,
                    accountTotalsClickListener
                )
            }
            else -> {
                // Reached for a null state, or any subtype other than the three above, so the
                // section draws nothing.
                AccountSectionViewState(accounts = emptyList(), rows = 0)
            }
        }
    }
}

private fun showCompactAccounts(
    accountState: DisplayAccountsViewState.Compact,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit,
): AccountSectionViewState {
    // Page size and group layout both depend on the configuration and on this Compact state.
    val itemsPerPage = numberOfAccountsPerPage(dashboardDisplayConfiguration, accountState)
    // Each account becomes a tile whose Epoxy id is its account id string. The list is then padded
    // to a whole number of pages, cut into pages and wrapped one group per page. For example, 5
    // accounts at 4 per page pad to 8 tiles, giving 2 groups and rows = 2.
    val models = accountState.accounts
        .map { it.toModel(clickListener).id(it.account.id.id) }
        .padWithAccountEmptyViews(itemsPerPage, addConnectionEnabled, addAccountClickListener)
        .chunked(itemsPerPage)
        .map { groupModels ->
            EpoxyModelGroup(
                accountGroupLayoutResource(dashboardDisplayConfiguration, accountState),
                groupModels
            )
        }

    return AccountSectionViewState(accounts = models, rows = models.size)
}

/**
 * Same pipeline as the compact path, but page size and group layout are looked up for the Expanded
 * state.
 */
private fun showExpandedAccounts(
    accountState: DisplayAccountsViewState.Expanded,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit,
): AccountSectionViewState {
    val itemsPerPage = numberOfAccountsPerPage(dashboardDisplayConfiguration, accountState)
    val models = accountState.accounts
        .map { it.toModel(clickListener).id(it.account.id.id) }
        .padWithAccountEmptyViews(itemsPerPage, addConnectionEnabled, addAccountClickListener)
        .chunked(itemsPerPage)
        .map {
            EpoxyModelGroup(
                accountGroupLayoutResource(dashboardDisplayConfiguration, accountState),
                it
            )
        }

    return AccountSectionViewState(accounts = models, rows = models.size)
}

private fun showTotals(
    totalState: DisplayAccountsViewState.Totals,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    accountTotalsClickListener: (DisplayAccountType) -> Unit,
): AccountSectionViewState {
    // Each total's Epoxy id is its type's string form. All totals share a single group rather than
    // being paged.
    val models = totalState.totals
        .map { it.toModel(accountTotalsClickListener).id(it.type.toString()) }
        .let {
            if (it.isNotEmpty()) {
                val layoutResourceId =
                    accountGroupLayoutResource(dashboardDisplayConfiguration, totalState)
                val epoxyModelGroup = EpoxyModelGroup(layoutResourceId, it)
                listOf(epoxyModelGroup)
            } else {
                emptyList()
            }
        }

    // Rows stays 1 even when there are no totals and the model list is empty.
    return AccountSectionViewState(accounts = models, rows = 1)
}

private fun List<RecyclerModel<*>>.padWithAccountEmptyViews(
    accountsPerPage: Int,
    addConnectionEnabled: Boolean,
    clickListener: () -> Unit,
): List<RecyclerModel<*>> {
    // The count of filler tiles needed to fill the last page. With 5 models at 4 per page, 5 % 4 =
    // 1, so 3 are added. With 8 or 0 models, none are added. accountsPerPage must be non-zero, or
    // the modulo throws.
    val numberOfEmptyModels = if (size % accountsPerPage == 0) 0 else accountsPerPage - size % accountsPerPage
    return this + (0 until numberOfEmptyModels).map { i ->
        val message = if (i == 0 && addConnectionEnabled) R.string.plus_add_an_account else null
        val click = if (i == 0 && addConnectionEnabled) clickListener else null
        // Each filler gets a fresh random id, so filler ids differ between tiles and between
        // rebuilds.
        DashboardAccountPlaceholderRecyclerModel(message, click)
            .id(UUID.randomUUID().toString())
    }
}

/**
 * Builds a totals tile from helper-derived texts. A tap hands the listener this total's
 * DisplayAccountType.
 */
internal fun AccountTotal.toModel(
    clickListener: (DisplayAccountType) -> Unit
) = DashboardAccountTotalRecyclerModel(
    type = type,
    title = titleText(this),
    accountCount = accountCountText(this),
    formattedBalance = formattedBalance,
    formattedFailedCount = failedAccountsText(this),
    numberOfFailedAccounts = numberOfAccountsFailedToUpdate,
    clickListener = clickListener,
)

/**
 * Builds one account tile from helper-derived texts and colors. A tap hands the listener the
 * account's AccountId.
 */
internal fun DisplayAccount.toModel(
    clickListener: (AccountId) -> Unit
) = DashboardAccountRecyclerModel(
    id = account.id,
    title = title(this),
    subTitle = subText(this),
    balance = balance(this),
    balanceLabel = balanceLabel(this),
    statusText = statusText(this),
    accentColor = accentColor(this),
    updatingVisibility = isUpdating(this),
    backgroundColor = backgroundColor(this),
    statusBackgroundDrawable = statusBackgroundDrawable(this),
    clickListener = clickListener,
)
