/*
 * Stores a private composable lambda that renders CreditOptionBottomSheet for the lost-or-stolen
 * type, with a bullet-masked card name, empty lambdas, the SELECTION screen and two false flags.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

private val `CreditOptionBottomSheet$lambda$1` = @Composable {
  CreditOptionBottomSheet(
    CardManagementBottomSheetDialogType.LOST_OR_STOLEN,
    "CardName \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 1234",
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
