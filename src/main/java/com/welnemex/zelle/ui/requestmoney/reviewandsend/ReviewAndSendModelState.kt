/*
 * Immutable state for the review-and-send screen that turns raw fields (contact, amount, note,
 * note error, sending flag, dialog) into the texts and flags the view reads. Each derived property
 * is computed once, when the instance is constructed. A copy with changed fields therefore builds
 * a new state with all texts worked out again.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import java.math.BigDecimal

internal data class ReviewAndSendModelState(
    val isSending: Boolean,
    val selectedContact: Contact?,
    val requestorToken: EnrolledToken?,
    val amount: BigDecimal?,
    val note: String?,
    val noteError: StringProvider?,
    val sendRequestDialog: Dialog?
) : ReviewAndSendViewState {
    /**
     * The format is chosen by isWhole(), with one resource for whole amounts and another for
     * amounts with cents. A null amount gives an empty string provider.
     */
    override val amountText: StringProvider =
        amount?.let {
            when (it.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_request_dollar_arg, it)
                false -> StringProvider.stringProviderForResource(R.string.zelle_request_dollar_and_cents_arg, it)
            }
        } ?: "".asStringProvider()

    /**
     * With no contact selected, the avatar falls back to the argument-less mapping.
     */
    override val avatarViewState: AvatarViewState = selectedContact?.let { contact ->
        mapToAvatarViewState(contact.avatarUrl, contact.firstName, contact.lastName)
    } ?: mapToAvatarViewState()
    override val requestToText: StringProvider =
        selectedContact?.fullName?.let { StringProvider.stringProviderForResource(R.string.zelle_from_arg, it) } ?: "".asStringProvider()
    /**
     * Unlike the other contact texts, this stays null rather than empty when there is no contact
     * or no enrolled name.
     */
    override val enrolledAsText: StringProvider? =
        selectedContact?.enrolledName?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }
    override val requestAtText: StringProvider =
        selectedContact?.let { contact ->
            StringProvider.stringProviderForResource(R.string.zelle_at_arg, contact.token.formattedValue)
        } ?: "".asStringProvider()

    override val noteText: String? = note
    override val noteTextError: StringProvider? = noteError
    /**
     * Only the note error decides this. isSending and a missing amount or contact do not disable
     * sending.
     */
    override val sendEnabled: Boolean = noteError == null

    override val hintText: StringProvider =
        StringProvider.stringProviderForResource(R.string.zelle_the_request_will_be_sent_in_minutes)
    /**
     * Uses the same formatting rule and resources as amountText, so the button and the amount
     * always show the same text.
     */
    override val buttonText: StringProvider =
        amount?.let {
            when (it.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_request_dollar_arg, it)
                false -> StringProvider.stringProviderForResource(R.string.zelle_request_dollar_and_cents_arg, it)
            }
        } ?: "".asStringProvider()
    override val showSendAnimation: Boolean = isSending
    /**
     * This is null whenever no send-request dialog is set.
     */
    override val dialog: ConfirmationDialogViewState? =
            sendRequestDialog?.state
}
