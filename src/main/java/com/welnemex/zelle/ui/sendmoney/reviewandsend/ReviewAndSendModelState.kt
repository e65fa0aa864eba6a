/*
 * Immutable snapshot of the review-and-send screen that derives every displayed value from a few
 * raw fields. With no contact or amount, most texts fall back to an empty string. Because
 * everything is computed once at construction, each change means creating a new copy. The derived
 * properties implement ReviewAndSendViewState, so the view only sees formatted providers.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.getEnrolledName
import com.welnemex.zelle.core.contact.model.getFullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.getFormattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

import java.math.BigDecimal

internal data class ReviewAndSendModelState(
    val isSending: Boolean,
    val selectedContact: Contact?,
    val amount: BigDecimal?,
    val note: String?,
    val noteError: StringProvider?,
    val sendPaymentDialog: Dialog?,
) : ReviewAndSendViewState {
    /**
     * When isWhole is true the dollars-only format is used, otherwise the dollars-and-cents
     * format. The same BigDecimal is the format argument in both cases. A null amount gives an
     * empty text.
     */
    override val amountText = amount
        ?.let { amount ->
            when (amount.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, amount)
                false -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, amount)
            }
        }
        ?: "".asStringProvider()

    /**
     * With no contact, the argument-less avatar mapping is used.
     */
    override val avatarViewState = selectedContact
        ?.let { mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName) }
        ?: mapToAvatarViewState()

    override val sentToText = selectedContact
        ?.getFullName()
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, it) }
        ?: "".asStringProvider()

    /**
     * Unlike the other contact texts, this has no empty fallback, so it is null when there is no
     * contact.
     */
    override val enrolledAsText = selectedContact
        ?.getEnrolledName()
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }

    /**
     * Shows the contact's token through getFormattedValue.
     */
    override val sentAtText = selectedContact
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_at_arg, it.token.getFormattedValue()) }
        ?: "".asStringProvider()

    override val noteText = note
    override val noteTextError = noteError
    /**
     * Sending depends only on the note error. Amount, contact and isSending are not checked here.
     */
    override val sendEnabled = noteError == null
    /**
     * A missing contact or delivery estimate both produce an empty hint.
     */
    override val hintText = selectedContact?.deliveryEstimate.orEmpty().asStringProvider()
    /**
     * Uses the same format choice as amountText, so the button and the amount always agree.
     */
    override val buttonText = amount
        ?.let { amount ->
            when (amount.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, amount)
                false -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, amount)
            }
        }
        ?: "".asStringProvider()
    override val showSendAnimation = isSending
    /**
     * Null when there is no send-payment dialog.
     */
    override val dialog = sendPaymentDialog?.state
}
