/*
 * Stores a private composable lambda that renders CardServiceBottomSheetDialog for a
 * lost-or-stolen debit card, passing literal strings, empty lambdas and the SELECTION screen.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType
import com.welnemex.android.paymentcard.presentation.CardType

private val `CardServiceBottomSheetDialog$lambda$1` = @Composable {
  CardServiceBottomSheetDialog(CardManagementBottomSheetDialogType.LOST_OR_STOLEN,
    CardType.DEBIT,
    "CardName \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 1234",
    "CardName x(1234)",
    "This will deactivate your card. Any one-time or recurring transactions will be blocked.",
    "That'll be about... ${'$'}3.50",
    {},
    {},
    {},
    MultiStepBottomSheetScreens.SELECTION,
    {},
    {},
    false,
    false,
  )
}
