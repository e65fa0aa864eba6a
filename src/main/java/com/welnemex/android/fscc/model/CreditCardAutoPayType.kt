/*
 * Kinds of credit card autopay, where OtherAmount carries its amount.
 */
package com.welnemex.android.fscc.model

import java.math.BigDecimal

sealed class CreditCardAutoPayType {
    object StatementBalance : CreditCardAutoPayType()
    object MinimumPayment : CreditCardAutoPayType()
    data class OtherAmount(val amount: BigDecimal) : CreditCardAutoPayType()
    /**
     * Not a subtype of the sealed class; it serves as the Left side of an Either.
     */
    object NotRecognizedByClient
}
