/*
 * Picks the bottom sheet for a card service action from the card type and forwards the shared
 * inputs to it. The credit sheet gets the yes/no checkbox state and handlers, while the debit
 * sheet gets the lost/stolen message and reorder fee instead. The current step, screenSelection,
 * is held by the caller and changed only through onScreenSelectionChanged, so the caller must feed
 * the new value back in for the sheet to move on.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.runtime.Composable
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType
import com.welnemex.android.paymentcard.presentation.CardType

/**
 * Parameters that belong to one card type are ignored when the other sheet is drawn, so callers
 * may pass placeholders for them.
 */
@Composable
fun CardServiceBottomSheetDialog(
    type: CardManagementBottomSheetDialogType,
    cardType: CardType,
    creditCardNumberFormatted: String,
    debitCardNumberFormatted: String,
    debitCardLostStolenMessage: String,
    debitReorderCardFee: String,
    onDismiss: () -> Unit,
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onScreenSelectionChanged: (MultiStepBottomSheetScreens) -> Unit,
    screenSelection: MultiStepBottomSheetScreens,
    onYesSelected: (Boolean) -> Unit,
    onNoSelected: (Boolean) -> Unit,
    yesChecked: Boolean,
    noChecked: Boolean,
) {
    // Any card type other than CREDIT or DEBIT draws nothing, so no sheet appears and no callback
    // can fire.
    when (cardType) {
        CardType.CREDIT -> {
            CreditOptionBottomSheet(
                type = type,
                creditCardNumberFormatted = creditCardNumberFormatted,
                onSubmit = onSubmit,
                onDismiss = onDismiss,
                onScreenSelectionChanged = onScreenSelectionChanged,
                screenSelection = screenSelection,
                onYesSelected = onYesSelected,
                onNoSelected = onNoSelected,
                yesChecked = yesChecked,
                noChecked = noChecked,
            )
        }

        // The debit path never gets yesChecked, noChecked or their handlers, so those inputs have
        // no effect here.
        CardType.DEBIT -> {
            DebitOptionBottomSheet(
                type = type,
                debitCardNumberFormatted = debitCardNumberFormatted,
                debitCardLostStolenMessage = debitCardLostStolenMessage,
                debitReorderCardFee = debitReorderCardFee,
                onDismiss = onDismiss,
                onSubmit = onSubmit,
                onScreenSelectionChanged = onScreenSelectionChanged,
                screenSelection = screenSelection,
            )
        }

        else -> {}
    }
}

/**
 * Renders the debit LOST case on its SELECTION step with empty strings and no-op callbacks.
 * Wrapping it in WelnemexMobileTheme lets the sheet resolve the app's colours and type styles.
 */
@Composable
private fun CardManagementSingleDialogPreview() {
    WelnemexMobileTheme {
        CardServiceBottomSheetDialog(
            type = CardManagementBottomSheetDialogType.LOST,
            cardType = CardType.DEBIT,
            creditCardNumberFormatted = "",
            debitCardNumberFormatted = "",
            debitCardLostStolenMessage = "",
            debitReorderCardFee = "",
            onDismiss = {},
            onSubmit = {},
            onScreenSelectionChanged = {},
            screenSelection = MultiStepBottomSheetScreens.SELECTION,
            onYesSelected = {},
            onNoSelected = {},
            yesChecked = false,
            noChecked = false,
        )
    }
}
