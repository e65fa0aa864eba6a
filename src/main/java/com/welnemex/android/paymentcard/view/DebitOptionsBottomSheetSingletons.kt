/*
 * Stores a private composable lambda that renders DebitOptionBottomSheet for the lost-or-stolen
 * type, with literal card name, deactivation and price strings, three empty lambdas and the
 * SELECTION screen.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

private val `DebitOptionBottomSheet$lambda$1` = @Composable {
  DebitOptionBottomSheet(CardManagementBottomSheetDialogType.LOST_OR_STOLEN,
    "CardName x(1234)",
    "This will deactivate your card. Any one-time or recurring transactions will be blocked.",
    "That'll be about... ${'$'}3.50",
    {},
    {},
    {},
    MultiStepBottomSheetScreens.SELECTION,
  )
}
