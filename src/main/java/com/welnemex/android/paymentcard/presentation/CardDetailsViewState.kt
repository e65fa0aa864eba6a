/*
 * Holds the card details screen state and derives the header, toolbar subtitle and
 * advanced-controls flag from it. Because these are body properties of a data class, every copy
 * recomputes them from its own constructor values.
 */
package com.welnemex.android.paymentcard.presentation

import com.welnemex.android.account.common.accountNameWithMaskedNumbers
import com.welnemex.android.account.common.truncateForCardNumberContentDescription
import com.welnemex.android.account.common.truncateWithCreditCardMasking
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.Card

data class CardDetailsViewState(
        val renderableCardServiceItems: List<RenderableCardServiceItem>,
        val card: Card?,
        val institution: PrimaryInstitution?,
        val account: Account?,
        val showRetryButton: Boolean,
        val showRetryErrorDialog: Boolean,
        val isUpdating: Boolean,
        val isLoadingAdvancedConfiguration: Boolean
) {
    /**
     * Null when card is null. Otherwise the number is masked for display and truncated separately
     * for the accessibility description, and the header takes the screen's isUpdating flag.
     */
    val cardDetailsHeader = card?.let {
        CardDetailsHeader(
                name = it.name,
                number = truncateWithCreditCardMasking(it.number),
                isPrimary = it.isPrimary,
                cardId = it.id,
                status = it.display?.displayFriendlyStatus,
                cardState = it.display?.cardState,
                cardDisplay = it.display,
                isUpdating = isUpdating,
                cardNumberContentDescription =
                        truncateForCardNumberContentDescription(it.number)
        )
    }

    /**
     * Null when account is null. Otherwise it joins the account name with its masked numbers.
     */
    val toolBarSubtext: String? =
            account?.let { accountNameWithMaskedNumbers(it.name, it.numbers) }

    /**
     * The == true comparison turns a null institution, null abilities or a null flag into false.
     */
    val isAdvancedCardControlsEnabled =
            institution?.abilities?.advancedCardControls == true
}
