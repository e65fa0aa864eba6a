/*
 * Shows the empty state when no account can be chosen, with an optional button to add an external
 * account.
 */
package com.welnemex.android.fscc.view.account_selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.fscc.R

@Composable
fun AccountSelectionNoValidAccounts(
  showAddExternalAccountButton: Boolean,
  onAddExternalAccount: () -> Unit
) {
  // takeIf yields null instead of the label/callback pair when the flag is false.
  EmptyView(
    text = stringResource(id = R.string.no_accounts_to_show),
    image = painterResource(id = R.drawable.icon_wallet),
    emptyViewButtonState = (stringResource(id = R.string.plus_add_external_account) to onAddExternalAccount).takeIf { showAddExternalAccountButton }
  )
}
