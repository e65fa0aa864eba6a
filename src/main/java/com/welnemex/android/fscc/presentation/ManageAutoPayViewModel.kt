package com.welnemex.android.fscc.presentation

import arrow.core.Either

import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.CreditCardAutoPayment
import com.welnemex.android.fscc.model.SelectableAutoPayType

/**
 * Converts a [CreditCardAutoPayment] to a [SelectableAutoPayType]
 */
fun CreditCardAutoPayment.selectableAutoPayType(): SelectableAutoPayType? =
    when (val autopayType = this.autopayType) {
        is Either.Left -> null
        is Either.Right -> when (val value = autopayType.value) {
            is CreditCardAutoPayType.MinimumPayment -> SelectableAutoPayType.MINIMUM_PAYMENT
            is CreditCardAutoPayType.StatementBalance -> SelectableAutoPayType.STATEMENT_BALANCE
            is CreditCardAutoPayType.OtherAmount -> SelectableAutoPayType.OTHER_AMOUNT
            else -> null
        }
    }
