/*
 * Builds state-to-state functions for the member transfer form. Each method returns a function
 * that copies the state it is given with a few fields changed, and the caller applies it to its
 * current state. Each of the three functions that turns on the loading, no-accounts or
 * configuration screen clears the other two of those flags. The selection lists and the info
 * dialog are opened and closed one flag at a time. Error dialogs pair a dialog type with their
 * text, and the type decides which buttons the dialog gets.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForString
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.membertransfer.model.MemberTransferAccount
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.utils.formatAsCurrency
import com.welnemex.grip.R

/** The changes of [MemberTransferViewState] that the view model makes. */
object MemberTransferViewStateUpdates {

    /**
     * Compares any two values by their own natural order, so both account comparators can share
     * one comparator. A value that isn't Comparable fails the cast with a ClassCastException when
     * it is compared.
     */
    @Suppress("UNCHECKED_CAST")
    private val natural = Comparator<Any> { left, right -> (left as Comparable<Any>).compareTo(right) }

    /**
     * Built once and shared by every updateAccounts call.
     */
    private val accountOrder: Comparator<MemberTransferAccount> =
        AccountDescriptionComparator(AccountTypeComparator(natural), natural)

    /**
     * Showing progress also hides the no-accounts and configuration screens. showNoAccountsFound
     * and showTransferConfiguration likewise set all three of these flags, so each call leaves one
     * screen on.
     */
    fun showGetAccountsProgress(): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(showingGetAccountsProgress = true, showingConfiguration = false, showingNoAccountsFound = false) }

    /** Shares first, then loans, each by description. */
    fun updateAccounts(accounts: List<MemberTransferAccount>): (MemberTransferViewState) -> MemberTransferViewState =
        { state ->
            state.copy(
                showingGetAccountsProgress = false,
                accounts = accounts.sortedWith(accountOrder).map { account ->
                    DisplayMemberTransferAccount(
                        number = account.number,
                        name = stringProviderForString(account.description),
                        balance = stringProviderForString(account.availableBalance.formatAsCurrency()),
                    )
                },
            )
        }

    fun showNoAccountsFound(): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(showingGetAccountsProgress = false, showingNoAccountsFound = true, showingConfiguration = false) }

    /**
     * updateAccounts only clears the progress flag; this is the one function here that turns the
     * form itself on.
     */
    fun showTransferConfiguration(): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(showingGetAccountsProgress = false, showingNoAccountsFound = false, showingConfiguration = true) }

    fun showAccountSelection(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(showingAccountSelection = true) }

    /**
     * Stores the display item rather than an account number, and closes the list in the same copy.
     */
    fun selectAccount(account: DisplayMemberTransferAccount): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(selectedAccount = account, showingAccountSelection = false) }

    fun showTypeSelection(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(showingTypeSelection = true) }

    /**
     * Changing the type leaves shareNumber and the selected account as they are.
     */
    fun selectType(type: MemberTransferAccountType): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(selectedType = type, showingTypeSelection = false) }

    fun updateMemberName(memberName: String): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(memberName = memberName) }

    fun updateMemberNumber(memberNumber: String): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(memberNumber = memberNumber) }

    fun updateShareNumber(shareNumber: String): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(shareNumber = shareNumber) }

    /** Keeps what can still become an amount: digits with at most two decimals. */
    fun updateAmount(amount: String): (MemberTransferViewState) -> MemberTransferViewState =
        { if (AMOUNT.matches(amount)) it.copy(amount = amount) else it }

    fun showNumberInfo(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(showingNumberInfo = true) }

    fun dismissNumberInfo(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(showingNumberInfo = false) }

    /**
     * Only errorDialog and showSuccess clear this flag. showGetAccountsError leaves it unchanged,
     * and submitEnabled stays false while it is set.
     */
    fun showSubmitProgress(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(showingSubmitProgress = true) }

    /**
     * Ends submit progress and replaces the form with the success screen.
     */
    fun showSuccess(): (MemberTransferViewState) -> MemberTransferViewState =
        { it.copy(showingSubmitProgress = false, showingConfiguration = false, showingSuccess = true) }

    /**
     * Clears the dialog whatever its type. The caller decides what the buttons do, keyed by the
     * pair's type.
     */
    fun dismissError(): (MemberTransferViewState) -> MemberTransferViewState = { it.copy(errorDialog = null) }

    /**
     * Unlike errorDialog, this ends the accounts progress rather than the submit progress. It
     * always offers both retry and cancel.
     */
    fun showGetAccountsError(): (MemberTransferViewState) -> MemberTransferViewState = {
        it.copy(
            showingGetAccountsProgress = false,
            errorDialog = MemberTransferErrorDialogType.RETRY_GET_ACCOUNTS to ConfirmationDialogViewState(
                message = stringProviderForResource(R.string.member_transfer_accounts_failed),
                positiveButtonText = stringProviderForResource(R.string.retry),
                negativeButtonText = stringProviderForResource(R.string.cancel),
            ),
        )
    }

    fun showToAccountValidationError() = errorDialog(R.string.member_transfer_to_account_invalid)

    /**
     * Contact-institution errors get a contact button and a cancel button. The other errors built
     * by errorDialog get only an OK button.
     */
    fun showOverdueLoanError() = errorDialog(R.string.member_transfer_overdue_loan, MemberTransferErrorDialogType.CONTACT_INSTITUTION)

    fun showInsufficientFundsError() = errorDialog(R.string.member_transfer_insufficient_funds)

    fun showInvalidTransferAmountError() = errorDialog(R.string.member_transfer_invalid_amount)

    fun showTransferNotAllowedError() = errorDialog(R.string.member_transfer_not_allowed, MemberTransferErrorDialogType.CONTACT_INSTITUTION)

    fun showInvalidFromAccountError() = errorDialog(R.string.member_transfer_invalid_from_account)

    /**
     * Returns a prebuilt update instead of one made by errorDialog.
     */
    fun showMaxDebitsReachedError(): (MemberTransferViewState) -> MemberTransferViewState = MaxDebitsReachedErrorUpdate

    /** The transfer may have gone through; leaving the screen lets the synced accounts tell. */
    fun showUnableToConfirmError() = errorDialog(R.string.member_transfer_unable_to_confirm, MemberTransferErrorDialogType.NAVIGATE_BACK)

    fun showGenericError() = errorDialog(R.string.oops_something_went_wrong_please_try_again_later)

    /**
     * Shared by the submit errors: it ends submit progress and opens a dialog whose buttons follow
     * the type. For CONTACT_INSTITUTION the positive text is contact us and the negative text is
     * cancel. For any other type the positive text is OK, and takeIf leaves the negative text
     * null.
     */
    private fun errorDialog(
        message: Int,
        type: MemberTransferErrorDialogType = MemberTransferErrorDialogType.DEFAULT,
    ): (MemberTransferViewState) -> MemberTransferViewState = {
        it.copy(
            showingSubmitProgress = false,
            errorDialog = type to ConfirmationDialogViewState(
                message = stringProviderForResource(message),
                positiveButtonText = stringProviderForResource(
                    if (type == MemberTransferErrorDialogType.CONTACT_INSTITUTION) R.string.contact_us else R.string.ok
                ),
                negativeButtonText = stringProviderForResource(R.string.cancel)
                    .takeIf { type == MemberTransferErrorDialogType.CONTACT_INSTITUTION },
            ),
        )
    }

    /**
     * Matched against the whole text. "12." and "12.3" pass, while "12.345", "-5" and "1,000" fail
     * and leave the old amount in place. "." passes too, and submitEnabled then reads it as no
     * amount, because toBigDecimalOrNull gives null.
     */
    private val AMOUNT = Regex("""\d*(\.\d{0,2})?""")
}

/** The type's name on the form; no type reads as the default, share. */
fun MemberTransferAccountType?.displayString(): StringProvider = stringProviderForResource(
    if (this == MemberTransferAccountType.LOAN) R.string.loan else R.string.share
)

/** The label of the number field, which names a share or a loan. */
fun MemberTransferAccountType?.labelString(): StringProvider = stringProviderForResource(
    if (this == MemberTransferAccountType.LOAN) R.string.loan_number else R.string.share_number
)
