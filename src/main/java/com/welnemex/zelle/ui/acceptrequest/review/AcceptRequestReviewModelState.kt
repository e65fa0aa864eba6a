/*
 * Turns the raw accept-request review data (request, contact, funding account, note, dialog and
 * flags) into the display texts and states the review screen reads. Every overridden value is
 * computed once, when the object is built, so changing any input means building a new instance,
 * for example with copy. Contact details take precedence over the request's requestor, and most
 * texts fall back to an empty string when neither is present.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.getEnrolledName
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.getDisplayName
import com.welnemex.zelle.ui.common.model.extensions.getFormattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

data class AcceptRequestReviewModelState(
    val request: Request?,
    val contact: Contact?,
    val fundingAccount: Account?,
    val accounts: List<Account>,
    val note: String?,
    val noteError: StringProvider?,
    val acceptRequestDialog: Dialog?,
    val institutionRegDNotice: String?,
    val isRegDNoticeRequired: Boolean,
    val isSending: Boolean,
    override val isLoading: Boolean,
    override val accountSelection: ItemSelectionViewState?
) : AcceptRequestReviewViewState, CurrencySyntax {

    /**
     * Amounts for which isWhole() is true use the dollar-only resource, and all others use the
     * dollars-and-cents resource; a null request or amount gives empty text.
     */
    override val amountText =
        request?.amount?.let { amount ->
            when (amount.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, amount)
                false -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, amount)
            }
        } ?: "".asStringProvider()

    /**
     * Initials come from the contact, then from the requestor, and otherwise the avatar is built
     * with no names.
     */
    override val avatarViewState: AvatarViewState =
        contact?.let { mapToAvatarViewState(null, it.firstName, it.lastName) }
            ?: request?.requestor?.let { mapToAvatarViewState(null, it.firstName, it.lastName) }
            ?: mapToAvatarViewState()

    /**
     * The space-joined name is trimmed, so a blank first or last name leaves no stray space.
     */
    override val sentToText =
        contact?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, "${it.firstName} ${it.lastName}".trim()) }
            ?: request?.requestor?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, "${it.firstName} ${it.lastName}".trim()) }
            ?: "".asStringProvider()

    /**
     * Unlike the neighbouring texts, this stays null when there is no contact or no enrolled name.
     */
    override val enrolledAsText =
        contact?.getEnrolledName()?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }

    /**
     * The contact's token wins over the requestor's, and either one is passed through
     * getFormattedValue before it is shown.
     */
    override val sentAtText =
        contact?.token?.let { StringProvider.stringProviderForResource(R.string.zelle_at_arg, it.getFormattedValue()) }
            ?: request?.requestor?.token?.let { StringProvider.stringProviderForResource(R.string.zelle_at_arg, it.getFormattedValue()) }
            ?: "".asStringProvider()

    override val noteText = note
    override val noteTextError = noteError
    /**
     * Sending is enabled only while no note error is set; isSending and isLoading do not affect
     * it.
     */
    override val sendEnabled = noteError == null
    /**
     * The estimate comes only from the contact and is null without one.
     */
    override val estimateText = contact?.deliveryEstimate

    /**
     * Uses the same whole-versus-cents choice as amountText.
     */
    override val buttonText =
        request?.amount?.let { amount ->
            when (amount.isWhole()) {
                true -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, amount)
                false -> StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, amount)
            }
        } ?: "".asStringProvider()

    override val showSendAnimation = isSending

    /**
     * With a known balance, the account name is shown together with the balance, prefixed by "$";
     * without a balance only the name is shown; no funding account gives empty text.
     */
    override val fundingAccountText =
        fundingAccount?.let {
            it.balance?.let { balance ->
                StringProvider.stringProviderForResource(
                    R.string.zelle_from_arg_newline_arg_available,
                    it.getDisplayName(),
                    "$" + balance.format()
                )
            } ?: StringProvider.stringProviderForResource(R.string.zelle_from_arg, it.getDisplayName())
        } ?: "".asStringProvider()

    /**
     * The institution's notice is exposed only when isRegDNoticeRequired is true, and is null
     * otherwise even if text was supplied.
     */
    override val regDNotice =
        institutionRegDNotice.let { if (isRegDNoticeRequired) it else null }
    override val dialog: ConfirmationDialogViewState? = acceptRequestDialog?.state
}
