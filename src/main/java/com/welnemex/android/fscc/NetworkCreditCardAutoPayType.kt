/*
 * Turns a domain autopay type into the wire string that the response mapper matches against.
 */
package com.welnemex.android.fscc

import com.welnemex.android.fscc.model.CreditCardAutoPayType

/**
 * OtherAmount yields only its type string, and its amount is not part of this result.
 */
fun CreditCardAutoPayType.toNetwork(): String =
  when (this) {
    is CreditCardAutoPayType.MinimumPayment -> "minimum-payment"
    is CreditCardAutoPayType.StatementBalance -> "statement-balance"
    is CreditCardAutoPayType.OtherAmount -> "specific-amount"
  }
