/*
 * Turns a DisplayAccount or an AccountTotal into the texts, resource ids and theme attributes the
 * carousel rows show. Account helpers read the account, its primary institution and its sync
 * status, and total helpers read the type and the counts. Colour helpers return attribute ids to
 * be resolved against a theme, not colour values.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asQuantityStringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.sync.model.SyncStatus

// What the accounts carousel shows of one account and of one account type's total.

fun title(displayAccount: DisplayAccount): String = displayAccount.account.name

fun subText(displayAccount: DisplayAccount): String =
    AccountFormatting.maskAccountNumber(displayAccount.account.numbers)

/**
 * Passes whether the account belongs to the primary institution, by comparing ids, along with that
 * institution's balance settings. balance and balanceLabel each call this, so the balance is
 * worked out once per call.
 */
private fun DisplayAccount.displayBalance() = AccountFormatting.getDisplayBalance(
    account.institutionId == primaryInstitution.id,
    account,
    primaryInstitution.balanceSettings,
)

fun balance(displayAccount: DisplayAccount): String = displayAccount.displayBalance().formattedBalance

fun balanceLabel(displayAccount: DisplayAccount): StringProvider = displayAccount.displayBalance().labelProvider

/**
 * Null while the account's connection is fine.
 */
fun statusText(displayAccount: DisplayAccount): Int? = when (displayAccount.account.aggregationStatus) {
    AccountAggregationStatus.NORMAL -> null
    else -> R.string.connection_error
}

/**
 * Follows statusText: any aggregation status other than NORMAL gives the error colour.
 */
fun accentColor(displayAccount: DisplayAccount): Int =
    if (statusText(displayAccount) == null) R.attr.account_card_primary_text_color else R.attr.error_text_color

fun isUpdating(displayAccount: DisplayAccount): Boolean = displayAccount.syncStatus == SyncStatus.RUNNING

fun backgroundColor(displayAccount: DisplayAccount): Int = R.attr.account_card_primary_background_color

/**
 * A colour attribute behind the status text.
 */
fun statusBackgroundDrawable(displayAccount: DisplayAccount): Int = R.attr.error_background_color

/**
 * The when must cover every type, so adding a type means adding a branch here.
 */
fun titleText(accountTotal: AccountTotal): StringProvider = when (accountTotal.type) {
    DisplayAccountType.CASH -> R.string.cash
    DisplayAccountType.CREDIT -> R.string.credit
    DisplayAccountType.BORROWED -> R.string.borrowed
    DisplayAccountType.INVESTMENTS -> R.string.investments
}.asStringProvider()

/**
 * The number is written out and followed by the plural word chosen for it, e.g. 3 gives "3 "
 * joined with the plural form for 3.
 */
fun accountCountText(accountTotal: AccountTotal): StringProvider =
    "${accountTotal.accounts} ".asStringProvider() + R.plurals.account.asQuantityStringProvider(accountTotal.accounts)

/**
 * Null when every account of the type is up to date.
 */
fun failedAccountsText(accountTotal: AccountTotal): StringProvider? =
    accountTotal.numberOfAccountsFailedToUpdate.takeIf { it > 0 }?.let {
        // The count both picks the plural form and fills it, e.g. 2 picks the form for 2 and puts
        // 2 in it.
        R.plurals.dashboard_accounts_failed_to_update.asQuantityStringProvider(it, it)
    }
