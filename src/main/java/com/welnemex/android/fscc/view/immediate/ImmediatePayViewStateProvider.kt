/*
 * Supplies Compose preview states for the immediate payment screen. There is one base payment from
 * an internal account with a 1234 balance and no option chosen. Each variant is made with copy and
 * changes one or two fields to show account types, zero balances or amount errors.
 */
package com.welnemex.android.fscc.view.immediate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.view.immediate.ImmediatePaymentState.ImmediatePayment
import java.math.BigDecimal
import java.time.LocalDate

class ImmediatePayViewStateProvider : PreviewParameterProvider<ImmediatePayment> {

    /**
     * Base state: selectedPayOption and otherAmount are null, so submitEnabled is false and
     * errorMessage returns an empty list.
     */
    private val withInternalAccount = ImmediatePayment(
        "To Account Name",
        "1234567",
        SelectableAccount.Internal(AccountId(id = "123"), "MY Account", "12345", DisplayBalance(BigDecimal("1234"), StringProvider.stringProviderForString("Label"))),
        false,
        false,
        null,
        null,
        currentBalance = BigDecimal("345.00"),
        minimumAmountDue = BigDecimal("25.00"),
        statementBalance = BigDecimal("300.00"),
        statementBalanceAsOfDate = LocalDate.of(2022, 12, 31),
        isSubmitting = false,
        showingError = false)
    /**
     * An external source account skips the available-funds checks, so only the current balance
     * limits the amount.
     */
    private val withExternalAccount = withInternalAccount.copy(selectedAccount = SelectableAccount.External(ExternalTransferAccountId(id = "123"), "MY Account", "Institution", "x1234"))
    /**
     * 400 exceeds the 345 current balance, so errorMessage returns one message. It stays under the
     * 1234 account balance, so no funds message is added.
     */
    private val withOtherAmount = withInternalAccount.copy(otherAmount = BigDecimal("400.00"))
    /**
     * With the external account only the 400 > 345 current balance message appears.
     */
    private val withExternalAccountAndOtherAmount = withExternalAccount.copy(externalPaymentInProgress = true, otherAmount = BigDecimal("400.00"))
    /**
     * A zero current balance disables all four pay options.
     */
    private val withZeroCurrentBalance = withInternalAccount.copy(currentBalance = BigDecimal("0.00"))
    /**
     * Only the statement balance option is disabled here.
     */
    private val withZeroStatementBalance = withInternalAccount.copy(statementBalance = BigDecimal("0.00"))
    /**
     * Only the minimum due option is disabled here.
     */
    private val withZeroMinimumAmountDue = withInternalAccount.copy(minimumAmountDue = BigDecimal("0.00"))
    /**
     * The 345 current balance fits within the 1234 account balance, so submit is enabled while the
     * minimum option stays disabled.
     */
    private val withOtherAmountSelectedwithMinimumAmountDue = withInternalAccount.copy(selectedPayOption = ImmediatePayType.CURRENT_BALANCE, minimumAmountDue = BigDecimal("0.00"))
    /**
     * 1400 exceeds both the 1345 current balance and the 1234 account balance, giving two messages
     * and a disabled submit.
     */
    private val withBalanceErrors = withInternalAccount.copy(otherAmount = BigDecimal("1400.00"), selectedPayOption = ImmediatePayType.OTHER, currentBalance = BigDecimal("1345.00"), minimumAmountDue = BigDecimal("1125.00"), statementBalance = BigDecimal("1300.00"))

    override val values = sequenceOf(
        withInternalAccount,
        withExternalAccount,
        withOtherAmount,
        withExternalAccountAndOtherAmount,
        withZeroCurrentBalance,
        withZeroStatementBalance,
        withZeroMinimumAmountDue,
        withOtherAmountSelectedwithMinimumAmountDue,
        withBalanceErrors
    )
}
