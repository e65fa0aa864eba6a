/*
 * Result of looking up credit card account details: the details on success, or a not-found or
 * generic error.
 */
package com.welnemex.android.fscc.model

sealed class GetCreditCardAccountDetailsResult {
  data class Success(val creditCardDetails: CreditCardDetails) : GetCreditCardAccountDetailsResult()
  object CreditCardAccountNotFoundError : GetCreditCardAccountDetailsResult()
  object GenericError : GetCreditCardAccountDetailsResult()
}
