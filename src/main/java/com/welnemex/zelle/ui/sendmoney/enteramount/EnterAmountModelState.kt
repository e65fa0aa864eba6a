/*
 * Builds every field the enter-amount screen shows from one snapshot: the chosen contact, the
 * typed input, the funding account, the open dialog and the Reg D flags. Each overriding property
 * is computed once, when the object is constructed. A change in input or account therefore needs a
 * new instance, for example through copy, before the view sees it. Amount checks compare the
 * parsed input with the funding account's balance, and the same balance feeds the "from" label.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import java.math.BigDecimal

data class EnterAmountModelState(
    val selectedContact: Contact?,
    val userInput: UserInputStateMachine,
    val isValidAmount: Boolean,
    val fundingAccount: Account?,
    val dialog: Dialog?,
    val accounts: List<Account>,
    val institutionRegDNotice: String?,
    val isRegDNoticeRequired: Boolean,
    override val accountSelection: ItemSelectionViewState?,
    override val isLoading: Boolean
) : EnterAmountViewState, CurrencySyntax {
    override val recipientName: String = selectedContact?.fullName ?: ""
    override val recipientZelleName: String? = selectedContact?.enrolledName
    /**
     * Submitting needs both a valid amount and a chosen funding account, so a valid amount with no
     * account still leaves the button off.
     */
    override val submitEnabled: Boolean = isValidAmount && fundingAccount != null
    override val amount: String = userInput.formattedInput
    /**
     * True only when the balance is known and the input is positive and above it. For example, a
     * balance of 50 and an input of 60 gives true. An input of 0, or a null balance or account,
     * gives false.
     */
    override val amountWarning: Boolean =
        fundingAccount?.balance?.let { balance ->
            userInput.bigDecimal > BigDecimal.ZERO &&
                    userInput.bigDecimal > balance
        } ?: false
    override val amountColor: Int =
        if (amountWarning) R.attr.body_text_alert_color else R.attr.body_text_theme_color

    override val enterAmountDialog: ConfirmationDialogViewState? = dialog?.state

    /**
     * With a known balance, the label shows the name and "$" plus the formatted balance. If that
     * resource provider comes back null, it falls back to the name-only resource. With no account,
     * the label is an empty string.
     */
    override val fundingAccountText: StringProvider = fundingAccount?.let { account ->
        val displayName = account.displayName
        val balance = account.balance
        when {
            balance != null -> {
                StringProvider.stringProviderForResource(
                    R.string.zelle_from_arg_newline_arg_available,
                    displayName,
                    "$" + format(balance)
                ) ?: StringProvider.stringProviderForResource(
                    R.string.zelle_from_arg,
                    displayName
                )
            }

            else -> {
                StringProvider.stringProviderForResource(
                    R.string.zelle_from_arg,
                    displayName
                )
            }
        }
    } ?: StringProvider.stringProviderForString("")

    /**
     * Precondition: when the notice is required, institutionRegDNotice must be non-null. Otherwise
     * the !! throws a NullPointerException during construction.
     */
    override val regDNotice: String? =
        if (isRegDNoticeRequired) institutionRegDNotice!! else null
}
