/*
 * Supplies fixed sample states of the account selection screen to Compose previews through
 * PreviewParameterProvider, so a preview that takes this provider renders once per state. Two
 * private lists, four internal and four external sample accounts, are built once per provider
 * instance, and the values getter combines them into nine states. The states share one set of
 * sample data and vary a few fields each, such as expanding search, marking an external payment in
 * progress, emptying one or both lists, or turning on loading. Every state leaves
 * showAddExternalAccountDialog false, so the dialog never appears in these previews.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.SelectableAccount
import java.math.BigDecimal

/**
 * Preview tooling creates this class itself, so it keeps a no-argument constructor and builds all
 * of its sample data internally.
 */
class AccountSelectionViewStateProvider : PreviewParameterProvider<AccountSelectionViewState> {
    /**
     * Four internal accounts with ids "One" through "Four". Their numbers strings range from
     * "$1,234" to a fifteen-digit unformatted figure and a negative "-$5,000,000", so the previews
     * show text of very different widths, while every displayBalance is the same BigDecimal 14.40.
     * The backslash before each dollar sign makes it a literal character instead of the start of a
     * Kotlin string template.
     */
    private val internalAccounts =
        listOf(
            SelectableAccount.Internal(
                accountId = AccountId("One"),
                name = "Checking (x1234)",
                numbers = "\$1,234",
                displayBalance = DisplayBalance(BigDecimal("14.40"), StringProvider.stringProviderForString("")),
            ),
            SelectableAccount.Internal(
                accountId = AccountId("Two"),
                name = "Savings (x1235)",
                numbers = "\$100000000000000",
                displayBalance = DisplayBalance(BigDecimal("14.40"), StringProvider.stringProviderForString("")),
            ),
            SelectableAccount.Internal(
                accountId = AccountId("Three"),
                name = "Visa Platinum (x1233)",
                numbers = "\$1,234",
                displayBalance = DisplayBalance(BigDecimal("14.40"), StringProvider.stringProviderForString("")),
            ),
            SelectableAccount.Internal(
                accountId = AccountId("Four"),
                name = "Mortgage (x1111)",
                numbers = "-\$5,000,000",
                displayBalance = DisplayBalance(BigDecimal("14.40"), StringProvider.stringProviderForString("")),
            ),
        )
    /**
     * Four external accounts whose ids reuse the strings "One" through "Four".
     * ExternalTransferAccountId is a separate type and is selected through Right, so
     * ExternalTransferAccountId("One").right() stays distinct from AccountId("One").left(),
     * because a Left never equals a Right. Masked numbers have two to four digits after the x,
     * which gives the rows different lengths.
     */
    private val externalAccounts =
        listOf(
            SelectableAccount.External(
                externalTransferAccountId = ExternalTransferAccountId("One"),
                name = "External Account 1",
                institutionName = "Bank A",
                maskedAccountNumbers = "x123",
            ),
            SelectableAccount.External(
                externalTransferAccountId = ExternalTransferAccountId("Two"),
                name = "External Account 2",
                institutionName = "Bank B",
                maskedAccountNumbers = "x12",
            ),
            SelectableAccount.External(
                externalTransferAccountId = ExternalTransferAccountId("Three"),
                name = "External Account 3",
                institutionName = "Bank C",
                maskedAccountNumbers = "x2345",
            ),
            SelectableAccount.External(
                externalTransferAccountId = ExternalTransferAccountId("Four"),
                name = "External Account 4",
                institutionName = "Bank D",
                maskedAccountNumbers = "x1234",
            ),
        )
    /**
     * This is a getter, so every read builds a new sequence of nine new state objects, all of
     * which share the two lists above. The first four states keep both lists full and vary search
     * collapse, external payment in progress and existing autopay. The fifth empties the external
     * list. The sixth empties the internal list, disables adding external accounts and switches
     * the selection to external id "One". The last three have both lists empty: the seventh
     * expands search, the eighth sets showNoValidAccounts, and the ninth adds isLoading on top of
     * that.
     */
    override val values: Sequence<AccountSelectionViewState>
        get() =
            sequenceOf(
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = false,
                    internalAccounts = internalAccounts,
                    externalAccounts = externalAccounts,
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = AccountId("One").left(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = false,
                    showNoValidAccounts = false,
                    internalAccounts = internalAccounts,
                    externalAccounts = externalAccounts,
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = AccountId("One").left(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = false,
                    internalAccounts = internalAccounts,
                    externalAccounts = externalAccounts,
                    hasExistingAutopay = false,
                    externalPaymentInProgress = true,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = AccountId("One").left(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = false,
                    internalAccounts = internalAccounts,
                    externalAccounts = externalAccounts,
                    hasExistingAutopay = true,
                    externalPaymentInProgress = true,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = AccountId("One").left(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = false,
                    internalAccounts = internalAccounts,
                    externalAccounts = emptyList(),
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = AccountId("One").left(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = false,
                    internalAccounts = emptyList(),
                    externalAccounts = externalAccounts,
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = false,
                    selectedAccount = ExternalTransferAccountId("One").right(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = false,
                    showNoValidAccounts = false,
                    internalAccounts = emptyList(),
                    externalAccounts = emptyList(),
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = false,
                    selectedAccount = ExternalTransferAccountId("One").right(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = false,
                    searchCollapsed = true,
                    showNoValidAccounts = true,
                    internalAccounts = emptyList(),
                    externalAccounts = emptyList(),
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = ExternalTransferAccountId("One").right(),
                    showAddExternalAccountDialog = false,
                ),
                AccountSelectionViewState(
                    isLoading = true,
                    searchCollapsed = true,
                    showNoValidAccounts = true,
                    internalAccounts = emptyList(),
                    externalAccounts = emptyList(),
                    hasExistingAutopay = false,
                    externalPaymentInProgress = false,
                    addExternalTransferAccountEnabled = true,
                    selectedAccount = ExternalTransferAccountId("One").right(),
                    showAddExternalAccountDialog = false,
                ),
            )
}
