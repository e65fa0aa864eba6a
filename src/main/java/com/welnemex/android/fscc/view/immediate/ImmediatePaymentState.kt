/*
 * Models the immediate payment screen as either loading or a full payment state. The payment
 * state's derived fields are computed once from the constructor values at construction, so each
 * copy recomputes them. The chosen pay option is checked against the source account's balance.
 * Enable flags depend on the balances and on submission, and submit needs an account plus a valid
 * selected amount.
 */
package com.welnemex.android.fscc.view.immediate

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.utils.isZero
import java.math.BigDecimal
import java.time.LocalDate

sealed class ImmediatePaymentState {
    object Loading : ImmediatePaymentState()

    data class ImmediatePayment(
        val toAccountName: String,
        val toAccountNumbers: String,
        val selectedAccount: SelectableAccount?,
        val externalPaymentInProgress: Boolean,
        val hasExistingAutopay: Boolean,
        val selectedPayOption: ImmediatePayType?,
        val otherAmount: BigDecimal?,
        val currentBalance: BigDecimal,
        val statementBalance: BigDecimal,
        val statementBalanceAsOfDate: LocalDate?,
        val minimumAmountDue: BigDecimal,
        val isSubmitting: Boolean,
        val showingError: Boolean,
    ) : ImmediatePaymentState() {

        /**
         * Set only when the statement balance is selected and exceeds an internal source account's
         * balance; the other two error fields follow the same pattern.
         */
        val statementBalanceError =
            if (selectedPayOption == ImmediatePayType.STATEMENT_BALANCE && fromAccountHasInSufficientFunds(statementBalance)) {
                StringProvider.stringProviderForResource(R.string.thats_more_than_you_have_available)
            } else {
                null
            }

        val currentBalanceError =
            if (selectedPayOption == ImmediatePayType.CURRENT_BALANCE && fromAccountHasInSufficientFunds(currentBalance)) {
                StringProvider.stringProviderForResource(R.string.thats_more_than_you_have_available)
            } else {
                null
            }

        val minimumAmountDueError =
            if (selectedPayOption == ImmediatePayType.MINIMUM_DUE && fromAccountHasInSufficientFunds(minimumAmountDue)) {
                StringProvider.stringProviderForResource(R.string.thats_more_than_you_have_available)
            } else {
                null
            }

        /**
         * Every option is disabled while submitting or when the current balance is zero; the
         * minimum and statement options also need their own amount to be nonzero.
         */
        val isMinimumBalanceEnabled = !isSubmitting && !minimumAmountDue.isZero() && !currentBalance.isZero()
        val isCurrentBalanceEnabled = !isSubmitting && !currentBalance.isZero()
        val isStatementBalanceEnabled = !isSubmitting && !statementBalance.isZero() && !currentBalance.isZero()
        val isOtherAmountEnabled = !isSubmitting && !currentBalance.isZero()
        /**
         * No selection gives false. For OTHER, the amount must be positive and produce no
         * errorMessage entries.
         */
        private val selectedAmountValid = when {
            selectedPayOption == ImmediatePayType.STATEMENT_BALANCE -> !fromAccountHasInSufficientFunds(statementBalance)
            selectedPayOption == ImmediatePayType.CURRENT_BALANCE -> !fromAccountHasInSufficientFunds(currentBalance)
            selectedPayOption == ImmediatePayType.MINIMUM_DUE -> !fromAccountHasInSufficientFunds(minimumAmountDue)
            selectedPayOption == ImmediatePayType.OTHER -> (otherAmount != null) && (otherAmount > BigDecimal.ZERO) && errorMessage().isEmpty()
            else -> false
        }

        val submitEnabled = if (selectedAccount != null && selectedAmountValid) {
            true
        } else {
            false
        }

        /**
         * Returns each rule the other amount breaks, and an empty list when no amount is entered.
         * Example: 1400 against current balance 1345 and internal balance 1234 yields two
         * messages.
         */
        fun errorMessage(): List<StringProvider> {
            if (otherAmount == null) {
                return emptyList()
            }
            return listOf(
                if (otherAmount.isZero()) {
                    StringProvider.stringProviderForResource(R.string.amount_must_be_greater_than_zero)
                } else {
                    null
                },
                if (otherAmount > currentBalance) {
                    StringProvider.stringProviderForResource(R.string.amount_must_not_be_greater_than_current_balance)
                } else {
                    null
                },
                if (selectedAccount is SelectableAccount.Internal && (otherAmount > selectedAccount.displayBalance.balance)) {
                    StringProvider.stringProviderForResource(R.string.thats_more_than_you_have_available)
                } else {
                    null
                }
            ).filterNotNull()
        }

        /**
         * Uses strict less-than, so a balance equal to the amount counts as sufficient. Returns
         * false for external or absent accounts.
         */
        private fun fromAccountHasInSufficientFunds(amountToPay: BigDecimal): Boolean {
            return selectedAccount is SelectableAccount.Internal && (selectedAccount.displayBalance.balance < amountToPay)
        }
    }
}
