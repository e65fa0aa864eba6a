/*
 * Turns a DisplayCard (a card, the accounts it draws on and its travel-notice flags) into the
 * titles, subtexts and toggle flags the card management rows show. The subtext builders add a
 * friendly status after a comma and color only that status by card state. They drop the status
 * when advanced card controls are on. statusColor gives a theme attribute that is resolved against
 * the caller's Context.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.account.common.truncateForCardNumberContentDescription
import com.welnemex.android.account.common.truncateWithCreditCardMasking
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.Card

/**
 * A payment card on the card management card, with the accounts it draws on.
 */
data class DisplayCard(
    val card: Card,
    val accounts: List<DisplayCardAccount>,
    val isTravelNoticeAllowed: Boolean,
    val isTravelNoticeAccessible: Boolean,
    val isUpdating: Boolean = false,
) {
    /** Advanced card controls are what make travel notices reachable from the card. */
    val advancedCardControlsEnabled: Boolean get() = isTravelNoticeAccessible
}

/**
 * One account a card draws on; subtext shows its name only when it is the card's sole account.
 */
data class DisplayCardAccount(
    val accountId: AccountId,
    val nickname: String,
) {
    val name: String get() = nickname
}

/**
 * Masks the card number with maskAccountNumber; titleV2 gives only the card name.
 */
fun DisplayCard.title() = "${card.name} (${maskAccountNumber(card.number)})"

fun DisplayCard.titleV2() = card.name

fun Account.headerText() = "$name (${maskAccountNumber(numbers)})"

fun DisplayCard.subtext(context: Context): SpannableStringBuilder {
    val subTextId =
        when (accounts.size) {
            // Any other count, including zero accounts, shows the multiple-accounts string.
            1 -> accounts.first().name
            else -> context.getString(R.string.multiple_accounts)
        }
    // When advanced card controls are enabled, takeIf yields null, so there is no suffix and no
    // span.
    val cardStatusString = card.display?.displayFriendlyStatus.takeIf { !advancedCardControlsEnabled }
    val statusColor = card.display?.cardState?.statusColor()
    // Example: "Checking" with status "Frozen" gives "Checking, Frozen" (length 16), and the span
    // covers 10 to 16, which is just "Frozen".
    val subText = "$subTextId${cardStatusString?.let { ", $it" } ?: ""}"

    return SpannableStringBuilder(subText).apply {
        // statusColor is null when display or its cardState is null, so in that case the status
        // still shows but is not colored.
        if (cardStatusString != null && statusColor != null) {
            setSpan(
                ForegroundColorSpan(context.getColorIntFromAttr(statusColor)),
                subText.length - cardStatusString.length,
                subText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Same as subtext, but it leads with the masked card number instead of the account name.
 */
fun DisplayCard.subtextV2(context: Context): SpannableStringBuilder {
    val cardStatusString = card.display?.displayFriendlyStatus.takeIf { !advancedCardControlsEnabled }
    val statusColor = card.display?.cardState?.statusColor()
    val subText = "${truncateWithCreditCardMasking(card.number)}${cardStatusString?.let { ", $it" } ?: ""}"

    return SpannableStringBuilder(subText).apply {
        if (cardStatusString != null && statusColor != null) {
            setSpan(
                ForegroundColorSpan(context.getColorIntFromAttr(statusColor)),
                subText.length - cardStatusString.length,
                subText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * A missing display counts as inactive.
 */
fun DisplayCard.isToggleActive() = card.display?.isCardToggleActive ?: false

fun DisplayCard.toggleVisible(): Boolean {
    return if (advancedCardControlsEnabled) {
        false
    } else {
        // The || makes the toggle show whenever isUpdating is true. Otherwise it follows
        // shouldDisplayToggle, and a null display hides it.
        isUpdating || card.display?.shouldDisplayToggle ?: false
    }
}

fun DisplayCard.cardNumberContentDescription() = truncateForCardNumberContentDescription(card.number)

/**
 * Returns a theme attribute id, not a color int; callers resolve it with getColorIntFromAttr.
 */
@AttrRes
private fun CardState?.statusColor(): Int =
    when (this) {
        null -> R.attr.body_text_secondary_color
        CardState.NORMAL -> R.attr.body_text_completed_color
        CardState.WARNING -> R.attr.body_text_alert_color
        CardState.INFO, CardState.NOT_RECOGNIZED_BY_CLIENT -> R.attr.body_text_secondary_color
    }
