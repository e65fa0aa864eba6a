package com.welnemex.android.fscc.presentation

import com.welnemex.android.fscc.view.immediate.ImmediatePayType
import com.welnemex.android.fscc.view.immediate.ImmediatePaymentState

import java.math.BigDecimal

/**
 * Convenience function that translates the data between the PayType enum and the accompanying dollar amount all in one place.
 */
val ImmediatePaymentState.ImmediatePayment.selectedAmount: BigDecimal? get() =
    when (selectedPayOption) {
        ImmediatePayType.STATEMENT_BALANCE -> statementBalance
        ImmediatePayType.CURRENT_BALANCE -> currentBalance
        ImmediatePayType.MINIMUM_DUE -> minimumAmountDue
        ImmediatePayType.OTHER -> otherAmount
        // With no pay option chosen there is no amount, so the getter returns null rather than any
        // balance.
        null -> null
    }
