/*
 * An existing credit card autopayment: its type, or an unrecognized marker on the Left, and its
 * source account, either internal (Left) or external (Right), possibly null.
 */
package com.welnemex.android.fscc.model

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

data class CreditCardAutoPayment(
    val autopayType: Either<CreditCardAutoPayType.NotRecognizedByClient, CreditCardAutoPayType>,
    val fromAccount: Either<AccountId, ExternalTransferAccountId>?,
    val fromAccountNumber: String
)
