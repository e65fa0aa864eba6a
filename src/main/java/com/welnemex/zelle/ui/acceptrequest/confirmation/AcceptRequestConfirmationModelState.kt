/*
 * Builds the texts and avatar for the accept-request confirmation screen from an optional request,
 * contact and confirmation ID. Each view-state property is computed once when the instance is
 * constructed, so changed inputs need a new copy. A present contact takes precedence over the
 * request's requestor for both avatar and name. Missing inputs fall back to an empty string
 * provider, except enrolledAsText, which stays null.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.getEnrolledName
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

internal data class AcceptRequestConfirmationModelState(
    val request: Request?,
    val contact: Contact?,
    val confirmationId: PaymentId?,
) : AcceptRequestConfirmationViewState {

    override val amountText: StringProvider = request
        ?.amount
        ?.let { amount ->
            // Whole amounts use the dollars-only string, others the dollars-and-cents string;
            // the amount is passed along as the format argument
            when (amount.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_dollar_arg_sent, amount)
                false -> StringProvider.stringProviderForResource(R.string.zelle_dollar_and_cents_arg_sent, amount)
            }
        }
        ?: "".asStringProvider()

    /**
     * When neither a contact nor a requestor is available, the no-argument mapToAvatarViewState
     * call supplies the avatar state; otherwise null is passed as its first argument.
     */
    override val avatarViewState = contact?.let {
        mapToAvatarViewState(null, it.firstName, it.lastName)
    } ?: request?.requestor?.let {
        mapToAvatarViewState(null, it.firstName, it.lastName)
    } ?: mapToAvatarViewState()

    /**
     * Trimming removes the stray space when one name part is empty, so first name Ann with an
     * empty last name gives "Ann" rather than "Ann ".
     */
    override val sentToText = contact?.let { contact ->
        val trimmedName = "${contact.firstName} ${contact.lastName}".trim()
        StringProvider.stringProviderForResource(R.string.zelle_to_arg, trimmedName)
    }
        ?: request?.requestor?.let { requestor ->
            val trimmedName = "${requestor.firstName} ${requestor.lastName}".trim()
            StringProvider.stringProviderForResource(R.string.zelle_to_arg, trimmedName)
        }
        ?: "".asStringProvider()

    override val enrolledAsText = contact
        ?.getEnrolledName()
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }

    override val hintText = contact?.deliveryEstimate?.asStringProvider()
        ?: "".asStringProvider()

    /**
     * The resource argument is the PaymentId's value, not the PaymentId itself.
     */
    override val confirmationText = confirmationId
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_confirmation_colon_arg, it.value) }
        ?: "".asStringProvider()
}
