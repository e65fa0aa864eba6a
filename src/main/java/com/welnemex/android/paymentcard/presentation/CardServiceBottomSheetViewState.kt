/*
 * Holds what a card-service bottom sheet renders: the dialog type, the current step, two checkbox
 * flags that start unchecked for yes and checked for no, and text worked out once when the object
 * is built from a card, its account and the primary institution. Screens read only these derived
 * values, since the card, account and institution stay private.
 */
package com.welnemex.android.paymentcard.presentation

import com.welnemex.android.account.common.accountNameWithMaskedNumbers
import com.welnemex.android.account.common.cardNameWithCreditCardMasking
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.view.MultiStepBottomSheetScreens

data class CardServiceBottomSheetViewState(
    val type: CardManagementBottomSheetDialogType,
    val screenSelection: MultiStepBottomSheetScreens,
    val yesChecked: Boolean = false,
    val noChecked: Boolean = true,
    private val card: Card,
    private val account: Account,
    private val primaryInstitution: PrimaryInstitution,
) {
    val cardType: CardType = when (card) {
        is Card.CreditCard -> CardType.CREDIT
        is Card.DebitCard -> CardType.DEBIT
    }

    val creditCardNumberFormatted = cardNameWithCreditCardMasking(card.name, card.number)
    /**
     * Both formatted numbers are computed whatever the card type. The debit one pairs the account
     * name, not the card name, with the card number.
     */
    val debitCardNumberFormatted = accountNameWithMaskedNumbers(account.name, card.number)
    val debitCardLostStolenMessage = primaryInstitution.messages.lostStolenCardText
    val debitReorderCardFee = primaryInstitution.messages.cardReorderMessage
}
