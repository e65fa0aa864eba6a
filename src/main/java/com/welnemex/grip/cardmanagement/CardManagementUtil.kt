/*
 * Turns card data into display pieces for card management rows: the card name with its masked
 * number, a theme color attribute for the card's state, and a complete state for a row without a
 * toggle. The row builder uses the color mapper and falls back to the not-recognized state when no
 * display data is given.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.AttrRes
import com.welnemex.android.account.common.cardNameWithCreditCardMasking
import com.welnemex.android.account.common.truncateWithCreditCardMasking
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.grip.R

/**
 * Holds no state; each function's result depends only on its arguments.
 */
object CardManagementUtil {

    /** The card's name followed by its masked number. */
    fun getFormattedCardNameAndNumber(card: Card): String = cardNameWithCreditCardMasking(card.name, card.number)

    /**
     * Returns a theme attribute, not a color, so the caller has to resolve it against the current
     * theme. INFO and NOT_RECOGNIZED_BY_CLIENT share the secondary text color.
     */
    @AttrRes
    fun getCardRowStatusColor(cardState: CardState): Int = when (cardState) {
        CardState.NORMAL -> R.attr.body_text_completed_color
        CardState.WARNING -> R.attr.body_text_alert_color
        CardState.INFO,
        CardState.NOT_RECOGNIZED_BY_CLIENT,
        -> R.attr.body_text_secondary_color
    }

    /**
     * A row that shows the card's status but never its toggle; the accounts the card draws on are
     * named one after the other.
     */
    fun createCardRowViewStateWithoutToggle(
        card: Card,
        cardName: CardDisplay?,
        accounts: List<Account>,
    ): CardManagementRowViewState = CardManagementRowViewState(
        cardId = card.id,
        cardType = card.type,
        name = card.name,
        number = truncateWithCreditCardMasking(card.number),
        accountName = accounts.joinToString(", ") { it.name }.asStringProvider(),
        statusText = cardName?.displayFriendlyStatus,
        statusColor = getCardRowStatusColor(cardName?.cardState ?: CardState.NOT_RECOGNIZED_BY_CLIENT),
        isEnabled = true,
        showToggle = false,
        shouldShowStatus = cardName?.displayFriendlyStatus != null,
        showToggleDivider = false,
        isToggleOn = cardName?.isCardToggleActive ?: false,
        isShowingProgress = false,
        hideFailureMessage = false,
    )
}
