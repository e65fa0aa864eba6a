/*
 * Renders a bottom sheet for picking an offset account: a title row with a close button sits above
 * a loading indicator, an error view with a retry button, or a tappable list of accounts.
 * Everything shown comes from OffsetAccountSelectionSheetState, and taps are only reported through
 * the callbacks. The sheet keeps no state of its own, so the check mark moves only when the caller
 * passes a state with a different selected encrypted number.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.AchOffsetAccountEncryptedAccountNumber
import com.welnemex.android.ach.model.AchOffsetAccountType
import com.welnemex.android.ach.presentation.initiate.OffsetAccountSelectionSheetState
import com.welnemex.android.ach.presentation.nameAndNumberDisplayString
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.common.ui.compose.LoadingView
import com.welnemex.android.common.ui.compose.rippleClickable

/**
 * The title row is always drawn, so the close button stays usable while loading or after a
 * failure.
 */
@Composable
internal fun InitiateBatchOffsetAccountSelectionSheet(
  viewState: OffsetAccountSelectionSheetState,
  onOffsetAccountSelected: (AchOffsetAccount) -> Unit,
  onErrorRetryClicked: () -> Unit,
  onCloseButtonClicked: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    AchBottomSheetTitleRow(
      title = stringResource(id = R.string.offset_account),
      onCloseButtonClicked = onCloseButtonClicked
    )

    // Branch order sets priority: progress wins even if an error flag or a stale list is also
    // present.
    when {
      viewState.showProgress -> {
        LoadingView(fillMaxSize = false)
      }
      // A null list counts as a failure, so an empty-looking sheet always offers the retry button
      // instead of nothing.
      viewState.showError || viewState.offsetAccounts == null -> {
        EmptyView(
          text = stringResource(R.string.failed_to_load_offset_accounts),
          image = painterResource(R.drawable.icon_circle_warning),
          imageTint = WelnemexMobileTheme.colors.bodyTextAlertColor,
          fillMaxSize = false,
          emptyViewButtonState = stringResource(R.string.try_again) to onErrorRetryClicked
        )
      }
      else -> {
        // This branch is reached only when offsetAccounts is non-null, which lets it be passed
        // where a NonEmptyList is required.
        OffsetAccountList(
          offsetAccounts = viewState.offsetAccounts,
          selectedOffsetAccountEncryptedNumber = viewState.selectedOffsetAccountEncryptedNumber,
          onOffsetAccountSelected = onOffsetAccountSelected
        )
      }
    }
  }
}

/**
 * Draws one row per account, highlighting the row whose encrypted number equals the selected one;
 * a null selection highlights none.
 */
@Composable
private fun OffsetAccountList(
  offsetAccounts: NonEmptyList<AchOffsetAccount>,
  selectedOffsetAccountEncryptedNumber: AchOffsetAccountEncryptedAccountNumber?,
  onOffsetAccountSelected: (AchOffsetAccount) -> Unit,
) {
  LazyColumn {
    // Keys come from encryptedAccountNumber.id, so the ids must be unique: LazyColumn rejects a
    // key that is already used.
    itemsIndexed(
      items = offsetAccounts,
      key = { _, offsetAccount -> offsetAccount.encryptedAccountNumber.id }
    ) { index, offsetAccount ->
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The clickable modifier comes before heightIn and padding, so the whole padded row, not
        // just the text, responds to taps.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .rippleClickable {
              onOffsetAccountSelected(offsetAccount)
            }
            .heightIn(min = 60.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The weight gives the text all the width the 24dp icon slot leaves, and long names are
          // cut to one ellipsized line.
          Text(
            text = offsetAccount.nameAndNumberDisplayString(),
            modifier = Modifier
              .padding(end = 8.dp)
              .weight(weight = 1f),
            color = when (offsetAccount.encryptedAccountNumber) {
              // Matching uses equality on the encrypted number object, so the selected row gets
              // the theme colour and every other row gets the primary colour.
              selectedOffsetAccountEncryptedNumber -> WelnemexMobileTheme.colors.bodyTextThemeColor
              else -> WelnemexMobileTheme.colors.bodyTextPrimaryColor
            },
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )

          // The unselected branch puts a same-sized Spacer in the icon slot, so text width stays
          // the same whether or not a row is checked.
          when (offsetAccount.encryptedAccountNumber) {
            selectedOffsetAccountEncryptedNumber -> {
              Icon(
                painter = painterResource(R.drawable.icon_checkmark),
                contentDescription = stringResource(R.string.selected),
                modifier = Modifier.size(24.dp),
                tint = WelnemexMobileTheme.colors.bodyTextThemeColor
              )
            }
            else -> Spacer(Modifier.size(24.dp))
          }
        }

        // Dividers go only between rows. With two accounts, index 0 gets one and index 1
        // (lastIndex) does not, and a single account gets none.
        if (index < offsetAccounts.lastIndex) {
          Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            startIndent = 16.dp
          )
        }
      }
    }
  }
}

/**
 * Previews the list alone, without the title row or the loading and error states.
 */
@Preview
@Composable
private fun OffsetAccountSelectionSheetListPreview() {
  WelnemexMobileTheme {
    // Id "1" is selected, so the second row shows the check mark and theme colour, and one divider
    // separates the two rows.
    OffsetAccountList(
      offsetAccounts = nonEmptyListOf(
        AchOffsetAccount(
          maskedOffsetAccountNumber = "", accountType = AchOffsetAccountType.Checking, isDefaultAccount = false, offsetAccountType = AchCompanyType.Offset,
          name = "Offset Account",
          encryptedAccountNumber = AchOffsetAccountEncryptedAccountNumber(id = "0")
        ),
        AchOffsetAccount(
          maskedOffsetAccountNumber = "", accountType = AchOffsetAccountType.Checking, isDefaultAccount = false, offsetAccountType = AchCompanyType.Offset,
          name = "Another Offset Account",
          encryptedAccountNumber = AchOffsetAccountEncryptedAccountNumber(id = "1")
        )
      ),
      selectedOffsetAccountEncryptedNumber = AchOffsetAccountEncryptedAccountNumber(id = "1"),
      onOffsetAccountSelected = {}
    )
  }
}
