/*
 * Renders a scrolling list for choosing an account: internal accounts first, then an optional
 * "external accounts" header, at most one notice, the external accounts, and an optional
 * add-account link. Each account row gets its state from comparing its id with the current
 * selection. External rows are forced to DISABLED when an autopay exists and the screen was
 * launched for a payment. Rows and fixed items carry distinct keys so the list can animate them by
 * identity. Taps are reported through the callbacks passed in; the list holds no selection state
 * itself.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.SelectableAccount
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Stateless list. The caller owns the selection and re-invokes this with new arguments after a row
 * tap. A null selectedAccount leaves every row NORMAL or DISABLED.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun AccountSelectionList(
    internalAccounts: List<SelectableAccount>,
    externalAccounts: List<SelectableAccount>,
    hasExistingAutopay: Boolean,
    externalPaymentInProgress: Boolean,
    showAddExternalAccountButton: Boolean,
    selectedAccount: Either<AccountId, ExternalTransferAccountId>?,
    launchedFor: FsccAccountSelectionArgs.LaunchedFor,
    onSelectableAccountClicked: (SelectableAccount) -> Unit,
    onAddExternalTransferAccountClicked: () -> Unit,
    onManageAutoPayClicked: () -> Unit,
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {

        // Keys come from lazyColumnKey, so an internal and an external account with the same raw
        // id still get different keys. animateItemPlacement relies on these keys to move rows by
        // identity.
        items(
            items = internalAccounts,
            key = { account -> account.lazyColumnKey() }
        ) { account ->
            val rowState = if (account.id == selectedAccount) {
                // The whole Either is compared, so an internal Left id can never match an external
                // Right selection.
                RowState.SELECTED
            } else {
                RowState.NORMAL
            }
            // Keyed on the callback and the account, so each row keeps the same lambda across
            // recompositions until one of them changes.
            val onClick: () -> Unit = remember(onSelectableAccountClicked, account) {
                {
                    onSelectableAccountClicked(account)
                }
            }

            AccountSelectionRow(
                title = account.title,
                subtext = account.subtext,
                rowState = rowState,
                onClick = onClick,
                modifier = Modifier.animateItemPlacement()
            )
        }

        // The header appears only when at least one external row follows it.
        if (externalAccounts.isNotEmpty()) {
            item(key = "External Account Divider") {
                ExternalAccountDivider(modifier = Modifier)
            }
        }

        // At most one notice is shown. When autopay and PAYMENT both hold, the disabled message
        // wins even if an external payment is in progress. Both notices also need a non-empty
        // external list.
        if (hasExistingAutopay && launchedFor == FsccAccountSelectionArgs.LaunchedFor.PAYMENT && externalAccounts.isNotEmpty()) {
            item(key = "Disabled External Transfer Message") {
                DisabledExternalAccountsMessage(
                    onManageAutoPayClicked = onManageAutoPayClicked,
                    modifier = Modifier.animateItemPlacement()
                )
            }
        } else if (externalPaymentInProgress && externalAccounts.isNotEmpty()) {
            item(key = "External Transfer Warning") {
                ExternalAccountTransferWarning(modifier = Modifier)
            }
        }

        items(
            items = externalAccounts,
            key = { account -> account.lazyColumnKey() }
        ) { account ->
            // External accounts cannot be picked for a payment while an autopay exists
            val rowState = if (hasExistingAutopay && launchedFor == FsccAccountSelectionArgs.LaunchedFor.PAYMENT) {
                // Checked before selection, so a currently selected external account still renders
                // DISABLED in this case.
                RowState.DISABLED
            } else if (account.id == selectedAccount) {
                RowState.SELECTED
            } else {
                RowState.NORMAL
            }
            val onClick: () -> Unit = remember(onSelectableAccountClicked, account) {
                {
                    onSelectableAccountClicked(account)
                }
            }

            AccountSelectionRow(
                title = account.title,
                subtext = account.subtext,
                rowState = rowState,
                onClick = onClick,
                modifier = Modifier.animateItemPlacement()
            )
        }

        // Always the last item, after every external row.
        if (showAddExternalAccountButton) {
            item(key = "Add External Account Button") {
                WelnemexLinkButton(
                    text = stringResource(R.string.plus_add_external_account),
                    onClick = onAddExternalTransferAccountClicked,
                    modifier = Modifier
                        .animateItemPlacement()
                        .padding(start = 4.dp)
                )
            }
        }
    }
}

/**
 * Builds a key that is unique across both kinds of account. For example, internal id 42 gives
 * "Account 42" and external id 42 gives "ExternalAccount 42". Two accounts of the same kind with
 * equal ids would share a key.
 */
private fun SelectableAccount.lazyColumnKey(): String {
    return when (val id = id) {
        is Either.Right -> "ExternalAccount ${id.value.id}"
        is Either.Left -> "Account ${id.value.id}"
    }
}

/**
 * Full-width header band on the secondary background, with small text inset 16dp.
 */
@Composable
private fun ExternalAccountDivider(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.secondaryContentBackgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.external_accounts),
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

@Composable
private fun ExternalAccountTransferWarning(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by the text padding and the divider indent, so the divider starts where the text
        // starts.
        val textStart = 16
        Text(
            text = stringResource(R.string.fscc_external_transfer_warning_message),
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = textStart.dp, vertical = 12.dp)
        )
        Divider(
            startIndent = textStart.dp,
            color = WelnemexMobileTheme.colors.dividerDefaultColor
        )
    }
}

@Composable
fun DisabledExternalAccountsMessage(onManageAutoPayClicked: () -> Unit, modifier: Modifier) {
    // Used only for the button's end padding and the text's horizontal padding. The divider below
    // repeats 16.dp literally, so the two values must be changed together.
    val textStart = 16
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all width the button does not use, so a long message wraps
            // rather than pushing the Manage button off the row.
            Text(
                text = stringResource(R.string.fscc_external_transfer_accounts_disabled_message),
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = textStart.dp, vertical = 12.dp)
            )
            WelnemexLinkButton(
                text = stringResource(R.string.manage),
                onClick = onManageAutoPayClicked,
                modifier = Modifier.padding(end = textStart.dp)
            )
        }
        Divider(
            startIndent = 16.dp,
            color = WelnemexMobileTheme.colors.dividerDefaultColor
        )
    }
}

/**
 * Adds the header as an item with no key, so the list tracks it by position rather than by
 * identity.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.externalAccountDivider() {
    item {
        ExternalAccountDivider(Modifier.animateItemPlacement())
    }
}

/**
 * Same as externalAccountDivider, but adds the warning notice, also without a key.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.externalAccountTransferWarning() {
    item {
        ExternalAccountTransferWarning(Modifier.animateItemPlacement())
    }
}
