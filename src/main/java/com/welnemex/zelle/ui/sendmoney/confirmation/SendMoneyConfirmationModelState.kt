/*
 * Turns the outcome of a sent payment into the texts and avatar shown on the confirmation screen.
 * Every displayed value is worked out once, when the object is built, from the chosen contact, the
 * amount and the confirmation id. Any of those inputs may be null, and then its text falls back to
 * an empty string. The one exception is the enrolled-as text, which stays null.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.getEnrolledName
import com.welnemex.zelle.core.contact.model.getFullName
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import java.math.BigDecimal

/**
 * The derived values live in the class body rather than the primary constructor, so equals,
 * hashCode and copy consider only the three inputs.
 */
internal data class SendMoneyConfirmationModelState private constructor(
    val selectedContact: Contact?,
    val amount: BigDecimal?,
    val confirmationId: PaymentId?
) : SendMoneyConfirmationViewState {

    override val amountText: StringProvider = amount?.let {
        // An amount for which isWhole is true uses the dollars-only sent string, and any other
        // amount uses the dollars-and-cents one.
        when {
            it.isWhole() -> StringProvider.stringProviderForResource(R.string.zelle_dollar_arg_sent, it)
            else -> StringProvider.stringProviderForResource(R.string.zelle_dollar_and_cents_arg_sent, it)
        }
    } ?: "".asStringProvider()

    /**
     * With no contact, the avatar is mapped with no arguments instead of from a URL and names.
     */
    override val avatarViewState: AvatarViewState = selectedContact?.let {
        mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName)
    } ?: mapToAvatarViewState()

    override val sentToText: StringProvider = selectedContact?.getFullName()?.let {
        StringProvider.stringProviderForResource(R.string.zelle_to_arg, it)
    } ?: "".asStringProvider()
    /**
     * Left null rather than empty when there is no contact or no enrolled name, so callers can
     * tell that the line is absent.
     */
    override val enrolledAsText: StringProvider? = selectedContact?.getEnrolledName()?.let {
        StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it)
    }
    override val hintText: StringProvider = selectedContact?.deliveryEstimate?.asStringProvider()
        ?: "".asStringProvider()
    override val confirmationText: StringProvider = confirmationId?.let {
        StringProvider.stringProviderForResource(R.string.zelle_confirmation_colon_arg, it.value)
    } ?: "".asStringProvider()

    companion object {
        // The only way to build the state, because the constructor is private.
        fun create(selectedContact: Contact?, amount: BigDecimal?, confirmationId: PaymentId?) =
            SendMoneyConfirmationModelState(selectedContact, amount, confirmationId)
    }
}
