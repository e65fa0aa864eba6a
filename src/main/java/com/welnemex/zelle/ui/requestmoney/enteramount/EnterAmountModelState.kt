/*
 * Holds the enter-amount screen's state and works out the view-facing text and flags from it. Each
 * derived property is computed once, when an instance is created. A copy() with new inputs
 * therefore recomputes them, and changing selectedContact, requestorToken, availableAccounts or
 * dialog is reflected only in a new instance.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.getEnrolledName
import com.welnemex.zelle.core.contact.model.getFullName
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.getDisplayName
import com.welnemex.zelle.ui.common.model.extensions.getFormattedValue
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

data class EnterAmountModelState(
    val selectedContact: Contact?,
    val userInput: UserInputStateMachine,
    val isValidAmount: Boolean,
    val requestorToken: EnrolledToken?,
    val availableTokens: List<EnrolledToken>,
    val availableAccounts: List<Account>,
    val dialog: Dialog?,
    override val tokenSelection: ItemSelectionViewState?,
    override val isLoading: Boolean,
) : EnterAmountViewState, CurrencySyntax {
    /**
     * Looks for the account whose id equals the token's accountId. If it is found, the two-line
     * resource shows the formatted token and that account's display name; otherwise the
     * one-argument resource shows only the token. For example, a token whose account is missing
     * from availableAccounts still gets text, just without the account line.
     */
    override val requestorTokenText: StringProvider =
        if (requestorToken != null) {
                availableAccounts
                    .firstOrNull { it.id == requestorToken.accountId }
                    ?.let { account ->
                        StringProvider.stringProviderForResource(
                            R.string.zelle_to_arg_newline_arg,
                            requestorToken.token.getFormattedValue(),
                            account.getDisplayName(),
                        )
                    }
                    ?: StringProvider.stringProviderForResource(
                        R.string.zelle_to_arg,
                        requestorToken.token.getFormattedValue(),
                    )
            } else {
                // With no requestor token, the text is empty and is never null.
                StringProvider.stringProviderForString("")
            }

    /**
     * With no selected contact the full name is empty, but the enrolled name below stays null.
     */
    override val recipientName: String = selectedContact?.getFullName() ?: ""
    override val recipientZelleName: String? = selectedContact?.getEnrolledName()
    /**
     * Submit is enabled only when the amount is valid and a requestor token is chosen.
     */
    override val submitEnabled: Boolean = isValidAmount && requestorToken != null
    override val amount: String = userInput.formattedInput
    override val enterAmountDialog: ConfirmationDialogViewState? = dialog?.state
}
