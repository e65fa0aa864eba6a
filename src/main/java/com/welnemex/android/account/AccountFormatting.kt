/*
 * Builds what an account row shows: its icon, a masked account number, up to three lines of
 * subtext and the balances with their labels. getAccountSubText joins the last-updated line from
 * getLastUpdatedViewState with the status line from getStatusViewState. getStatusViewState defers
 * to getAccountStatusViewState unless the sync failed. The balance functions branch on whether the
 * institution is the primary one. For a primary institution, its balance settings are first cut to
 * those the account can fill, and one of them is picked as primary. Other institutions get fixed
 * labels built from the account's own balance and its optional available balance. The object holds
 * no state, so calls need no order.
 */
package com.welnemex.android.account

import androidx.annotation.DrawableRes
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.network.toApiValue
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.sync.model.SyncStatus
import java.math.BigDecimal
import java.time.Instant

object AccountFormatting {

    /**
     * Maps the type through toDisplayTypeOrNull, so a type with no display type gets the fallback
     * icon from the overload below.
     */
    @DrawableRes
    fun displayIcon(accountType: AccountType): Int =
        displayIcon(accountType.toDisplayTypeOrNull())

    @DrawableRes
    fun displayIcon(displayAccountType: DisplayAccountType?): Int =
        when (displayAccountType) {
            DisplayAccountType.CASH -> R.drawable.icon_circle_dollar_24
            DisplayAccountType.CREDIT -> R.drawable.legacy_icon_credit_account
            else -> R.drawable.legacy_icon_other_account
        }

    fun maskAccountNumberWrappedInParens(number: String) =
        "(${maskAccountNumber(number)})"

    /**
     * The call names its package in full because a bare maskAccountNumber(number) here would
     * resolve to this member and call itself forever.
     */
    fun maskAccountNumber(number: String) =
        com.welnemex.android.account.common.maskAccountNumber(number)


    /**
     * Slot use depends on the case. Non-primary gives (last updated with institution name, status,
     * null). Primary without a holder name gives (last updated with account numbers, status,
     * null). Primary with a holder name gives (holder name, last updated, status), so the status
     * moves to the third slot. Any slot can still be null: the last-updated line is dropped for an
     * unset fetch date, and the status line for UNKNOWN.
     */
    fun getAccountSubText(isPrimaryInstitution: Boolean, account: Account, institutionName: String, syncStatus: SyncStatus, allowNonDefaultColors: Boolean): Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?> {
        return if (!isPrimaryInstitution) {
            Triple(
                getLastUpdatedViewState(null, institutionName, account.fetchedDate),
                getStatusViewState(
                    account.accountStatus,
                    syncStatus,
                    allowNonDefaultColors
                ),
                null
            )
        } else {
            // accountHolderName is an Arrow Option, so the when must cover both None and Some.
            when (val accountHolderName = account.accountHolderName) {
                is None -> Triple(
                    getLastUpdatedViewState(
                        account.numbers,
                        null,
                        account.fetchedDate
                    ),
                    getStatusViewState(
                        account.accountStatus,
                        syncStatus,
                        allowNonDefaultColors
                    ),
                    null
                )
                is Some -> Triple(
                    LastUpdatedChronometerViewState.Text(accountHolderName.value.asStringProvider(), null),
                    getLastUpdatedViewState(
                        account.numbers,
                        null,
                        account.fetchedDate
                    ),
                    getStatusViewState(
                        account.accountStatus,
                        syncStatus,
                        allowNonDefaultColors
                    )
                )
            }
        }
    }

    /**
     * Callers pass only one of accountNumber and additionalInfo; the other is null. The " - "
     * separator sits between the leading text and the chronometer.
     */
    private fun getLastUpdatedViewState(accountNumber: String?, additionalInfo: String?, lastUpdatedValue: Instant): LastUpdatedChronometerViewState? {
        // A fetch date at or before the epoch is read as never fetched. For example, Instant.EPOCH
        // gives 0 millis, which is not > 0, so no last-updated line is shown.
        return if (lastUpdatedValue.toEpochMilli() > 0L)
            LastUpdatedChronometerViewState.ChronometerText(
                accountNumber?.asStringProvider(),
                " - ",
                additionalInfo?.asStringProvider(),
                lastUpdatedValue,
            )
        else null
    }

    private fun getStatusViewState(status: AccountStatus, syncStatus: SyncStatus, allowNonDefaultColors: Boolean): LastUpdatedChronometerViewState? =
        if (syncStatus == SyncStatus.ERROR) {
            val text = StringProvider.stringProviderForResource(R.string.error_updating)
            // When allowNonDefaultColors is false, the text has no color and the inverted
            // sync-error icon is used. When it is true, the warning icon is used and tinted to
            // match the alert text.
            val textColor = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors }
            val drawable = R.drawable.icon_circle_warning_18.takeIf { allowNonDefaultColors } ?: R.drawable.icon_account_sync_error_inverted
            LastUpdatedChronometerViewState.Text(text = text, color = textColor, leftIcon = drawable, applyColorToLeftIcon = allowNonDefaultColors)
        } else {
            getAccountStatusViewState(status, allowNonDefaultColors)
        }

    /**
     * Each val is assigned exactly once in every non-returning branch. An AccountStatus value
     * added later needs its own branch here, or the vals are not definitely assigned.
     */
    private fun getAccountStatusViewState(status: AccountStatus, allowNonDefaultColors: Boolean): LastUpdatedChronometerViewState? {
        val textColor: Int?
        val text: StringProvider
        val drawable: Int?
        when (status) {
            // UNKNOWN produces no status line at all.
            AccountStatus.UNKNOWN -> return null
            AccountStatus.NEW -> {
                // NEW shows its raw API value as text, with no icon.
                text = status.toApiValue().asStringProvider()
                textColor = R.color.selector_completed_color_to_primary_theme_text.takeIf { allowNonDefaultColors }
                drawable = null
            }
            // These three statuses share the inactive string resource rather than showing their
            // API values.
            AccountStatus.FROZEN, AccountStatus.INTEREST_ACCRUAL_PROHIBITED, AccountStatus.AUTHORIZATION_PROHIBITED -> {
                text = StringProvider.stringProviderForResource(R.string.inactive)
                textColor = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors }
                drawable = R.drawable.icon_circle_warning_18
            }
            // Every other status shows its API value next to the warning icon. The alert color is
            // used only when non-default colors are allowed.
            AccountStatus.CLOSED, AccountStatus.DORMANT, AccountStatus.RESTRICTED, AccountStatus.REDEEMED, AccountStatus.MATURED, AccountStatus.PAID_OFF, AccountStatus.PAST_DUE, AccountStatus.LOST, AccountStatus.STOLEN -> {
                text = status.toApiValue().asStringProvider()
                textColor = R.color.selector_body_text_alert_to_primary_theme_text.takeIf { allowNonDefaultColors }
                drawable = R.drawable.icon_circle_warning_18
            }
        }

        // applyColorToLeftIcon is not passed, so this Text keeps that parameter's default.
        return LastUpdatedChronometerViewState.Text(text = text, color = textColor, leftIcon = drawable)
    }

    fun getBalanceLabel(
        account: Account,
        displayBalance: DisplayBalance,
        syncStatus: SyncStatus,
    ): LastUpdatedChronometerViewState {
        // In the error state the label is followed by a chronometer counting from fetchedDate.
        // Unlike getLastUpdatedViewState, this path does not check that the date is after the
        // epoch.
        return if (syncStatus == SyncStatus.ERROR) {
            LastUpdatedChronometerViewState.ChronometerText(
                displayBalance.labelProvider,
                " ",
                null,
                account.fetchedDate,
                showLastUpdatedInErrorState = true
            )
        } else {
            LastUpdatedChronometerViewState.Text(
                text = displayBalance.labelProvider,
                color = null,
            )
        }
    }

    /**
     * Hidden secondary settings are dropped. A primary institution with no usable setting throws
     * through validatedBalanceSettingsToPrimaryBalanceSetting. For example, take [BALANCE primary,
     * AVAILABLE_BALANCE] for an account with no available balance: the valid list is [BALANCE], it
     * becomes the primary, and the secondary list is empty.
     */
    fun getDisplayBalances(
        isPrimaryInstitution: Boolean,
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): Pair<DisplayBalance, List<DisplayBalance>> =
        if (isPrimaryInstitution) {
            val validBalanceSettings = getValidBalanceSettings(account, balanceSettings)
            val primarySettings = validBalanceSettings.validatedBalanceSettingsToPrimaryBalanceSetting()
            // List minus an element removes only its first equal occurrence, so a second equal
            // setting would stay in the secondary list.
            val secondarySettings = validBalanceSettings - primarySettings
            Pair(
                primarySettings.balanceSettingsToDisplayBalance(account),
                secondarySettings.filter { it.visible }.map { it.balanceSettingsToDisplayBalance(account) }
            )
        } else {
            account.getExternalInstitutionDisplayBalances()
        }

    fun getDisplayBalance(
        isPrimaryInstitution: Boolean,
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance =
        if (isPrimaryInstitution) {
            // Only DEPOSIT uses institution settings. Every other type, whether listed or in else,
            // shows the plain balance under the balance label.
            when (account.type) {
                AccountType.DEPOSIT -> {
                    val primarySettings = getPrimaryBalanceSetting(account, balanceSettings)
                    primarySettings.balanceSettingsToDisplayBalance(account)
                }
                AccountType.LINE_OF_CREDIT,
                AccountType.DEBT -> {
                    DisplayBalance(
                        account.balance,
                        StringProvider.stringProviderForResource(R.string.balance)
                    )
                }
                else -> {
                    DisplayBalance(
                        account.balance,
                        StringProvider.stringProviderForResource(R.string.balance)
                    )
                }
            }
        } else {
            account.getExternalInstitutionDisplayBalance()
        }

    fun getLinkedTransferFromAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        // For a transfer source, the label of a deposit's primary balance is blanked with an empty
        // provider. A line of credit shows its available credit only when one is present;
        // otherwise it falls through to the balance with an empty label.
        val displayBalance =
            if (account.type == AccountType.DEPOSIT) {
                getPrimaryBalanceSetting(account, balanceSettings)
                    .balanceSettingsToDisplayBalance(account)
                    .update("".asStringProvider())
            } else if (
                account.type == AccountType.LINE_OF_CREDIT &&
                account.availableCredit.isDefined()
            ) {
                DisplayBalance(
                    account.availableCredit.orNull() ?: BigDecimal.ZERO,
                    StringProvider.stringProviderForResource(R.string.available_credit_lowercase)
                )
            } else {
                DisplayBalance(account.balance, "".asStringProvider())
            }
        return displayBalance
    }

    /**
     * Unlike the transfer source, a line of credit as destination shows its balance, never its
     * available credit.
     */
    fun getLinkedTransferToAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return when (account.type) {
            AccountType.DEPOSIT -> {
                getPrimaryBalanceSetting(account, balanceSettings)
                    .balanceSettingsToDisplayBalance(account)
                    .update("".asStringProvider())
            }
            else -> DisplayBalance(account.balance, "".asStringProvider())
        }
    }

    /**
     * Keeps BALANCE settings always, and AVAILABLE_BALANCE settings only when the account has an
     * available balance. All other balance types are dropped. Input order is kept, which matters
     * when the primary is picked.
     */
    private fun getValidBalanceSettings(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ) = balanceSettings
        .filter { settings ->
            settings.type == BalanceType.BALANCE ||
                (settings.type == BalanceType.AVAILABLE_BALANCE && account.availableBalance.isDefined())
        }

    private fun getPrimaryBalanceSetting(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ) = getValidBalanceSettings(account, balanceSettings)
        .validatedBalanceSettingsToPrimaryBalanceSetting()

    /**
     * Every caller in this object passes a setting that has passed getValidBalanceSettings. The
     * AVAILABLE_BALANCE branch therefore runs only when the account has an available balance, and
     * no other type reaches the error branch.
     */
    private fun InstitutionBalanceSettings.balanceSettingsToDisplayBalance(
        account: Account
    ) =
        when (type) {
            BalanceType.BALANCE ->
                DisplayBalance(
                    account.balance,
                    label.asStringProvider()
                )
            BalanceType.AVAILABLE_BALANCE ->
                DisplayBalance(
                    account.availableBalance.orNull() ?: BigDecimal.ZERO,
                    label.asStringProvider()
                )
            else -> error("Invalid BalanceType for InstitutionBalanceSettings")
        }

    /**
     * Picks the first setting flagged primary. If none is flagged, the second search returns the
     * first setting of all; for example, [A, B] with neither primary gives A. An empty list throws
     * IllegalStateException.
     */
    private fun List<InstitutionBalanceSettings>.validatedBalanceSettingsToPrimaryBalanceSetting() =
        firstOrNull { it.primary } ?: firstOrNull { !it.primary } ?: error("No primary balance settings for institution")

    /**
     * With an available balance, that balance becomes the main figure and the current balance
     * moves to the secondary list. Without one, the current balance stands alone with an empty
     * list.
     */
    private fun Account.getExternalInstitutionDisplayBalances() =
        when (val availableBalanceOption = availableBalance) {
            is None -> Pair(getExternalInstitutionBalance(this), listOf())
            is Some -> Pair(getExternalInstitutionAvailableBalance(availableBalanceOption.value), listOf(getExternalInstitutionBalance(this)))
        }

    /**
     * A deposit prefers its available balance over its current balance. Every other type shows its
     * balance under the balance label, not the current label used by
     * getExternalInstitutionDisplayBalances.
     */
    private fun Account.getExternalInstitutionDisplayBalance() =
        when (type) {
            AccountType.DEPOSIT -> {
                when (val availableBalance = availableBalance) {
                    is None -> getExternalInstitutionBalance(this)
                    is Some -> getExternalInstitutionAvailableBalance(availableBalance.value)
                }
            }
            AccountType.LINE_OF_CREDIT,
            AccountType.DEBT -> {
                DisplayBalance(
                    balance,
                    StringProvider.stringProviderForResource(R.string.balance)
                )
            }
            else -> {
                DisplayBalance(
                    balance,
                    StringProvider.stringProviderForResource(R.string.balance)
                )
            }
        }

    private fun getExternalInstitutionAvailableBalance(availableBalance: BigDecimal) =
        DisplayBalance(
            availableBalance,
            StringProvider.stringProviderForResource(R.string.available)
        )

    private fun getExternalInstitutionBalance(account: Account) =
        DisplayBalance(
            account.balance,
            StringProvider.stringProviderForResource(R.string.current)
        )
}
