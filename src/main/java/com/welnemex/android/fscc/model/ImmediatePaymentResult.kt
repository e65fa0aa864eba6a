/*
 * Outcome of an immediate payment: on success the effective date as a LocalDate with the
 * confirmation number, otherwise a generic error.
 */
package com.welnemex.android.fscc.model

import java.time.LocalDate

sealed class ImmediatePaymentResult {
  data class Success(val effectiveDate: LocalDate, val confirmationNumber: String) :
    ImmediatePaymentResult()

  object GenericError : ImmediatePaymentResult()
}
