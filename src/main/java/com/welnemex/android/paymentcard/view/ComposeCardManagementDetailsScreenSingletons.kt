/*
 * Holds four private composable lambdas that render pieces of the card management details screen
 * with fixed sample data: the full CardManagementDetails view, its CardManagementHeader, the
 * services list title and the CardServicesList. The details and list lambdas each build the same
 * four RenderableCardServiceItem rows for LOST_OR_STOLEN, REORDER, ACTIVATE and
 * ALERTS_AND_PROTECTIONS, each row with an icon, a label resource and a boolean flag. Every
 * handler passed is an empty lambda.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.presentation.CardDetailsHeader
import com.welnemex.android.paymentcard.presentation.CardDetailsViewState
import com.welnemex.android.paymentcard.presentation.CardServiceItemType
import com.welnemex.android.paymentcard.presentation.RenderableCardServiceItem

private val `ComposeCardManagementDetailsScreen$lambda$1` = @Composable {
  // The flags alternate true, false, true, false, so the sample shows rows with both flag values.
  val previewRenderableCardServiceItems = listOf(
    RenderableCardServiceItem(
      R.drawable.icon_warning_24,
      R.string.report_lost,
      true,
      CardServiceItemType.LOST_OR_STOLEN,
    ),
    RenderableCardServiceItem(
      R.drawable.icon_credit_card_24,
      R.string.reorder_card,
      false,
      CardServiceItemType.REORDER,
    ),
    RenderableCardServiceItem(
      R.drawable.icon_lock_24,
      R.string.activate_new_card,
      true,
      CardServiceItemType.ACTIVATE,
    ),
    RenderableCardServiceItem(
      R.drawable.icon_monitor_24,
      R.string.alerts_and_protections,
      false,
      CardServiceItemType.ALERTS_AND_PROTECTIONS,
    ),
  )
  // CardDetailsViewState takes its arguments positionally: the rows, three nulls, then true and
  // three falses. If its constructor order changes while the types still match, this call keeps
  // compiling but fills the wrong fields.
  CardManagementDetails(
    state = CardDetailsViewState(
      previewRenderableCardServiceItems, null, null, null, true, false, false, false
    ),
    onRowClicked = {},
    onSwitchChanged = {},
    onRetryClicked = {},
    onDismissErrorDialog = {})
}

/**
 * The header sample passes its nine fields positionally, pairing the WARNING CardState with the
 * text Lost and including a null and a false. Its second argument is an empty lambda.
 */
private val `ComposeCardManagementDetailsScreen$lambda$2` = @Composable {
  CardManagementHeader(
    CardDetailsHeader(
      "TEST TEST",
      "76578776894",
      true,
      CardId("8766789267769824"),
      "Lost",
      CardState.WARNING,
      null,
      false,
      "1234",
    ),
    {},
  )
}

/**
 * Takes no arguments, so this lambda needs no sample data.
 */
private val `ComposeCardManagementDetailsScreen$lambda$3` = @Composable {
  TitleForCardServicesList()
}

/**
 * Repeats the four rows from the first lambda inline rather than sharing that list, so any change
 * to the sample rows has to be made in both places to keep them alike.
 */
private val `ComposeCardManagementDetailsScreen$lambda$4` = @Composable {
  CardServicesList(
    listOf(
      RenderableCardServiceItem(
        R.drawable.icon_warning_24,
        R.string.report_lost,
        true,
        CardServiceItemType.LOST_OR_STOLEN,
      ),
      RenderableCardServiceItem(
        R.drawable.icon_credit_card_24,
        R.string.reorder_card,
        false,
        CardServiceItemType.REORDER,
      ),
      RenderableCardServiceItem(
        R.drawable.icon_lock_24,
        R.string.activate_new_card,
        true,
        CardServiceItemType.ACTIVATE,
      ),
      RenderableCardServiceItem(
        R.drawable.icon_monitor_24,
        R.string.alerts_and_protections,
        false,
        CardServiceItemType.ALERTS_AND_PROTECTIONS,
      ),
    ),
    {},
  )
}
