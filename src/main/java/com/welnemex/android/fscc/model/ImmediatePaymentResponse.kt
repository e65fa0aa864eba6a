/*
 * Serializable payment reply: a confirmation number and effective date, both held as strings.
 */
package com.welnemex.android.fscc.model

import kotlinx.serialization.Serializable

@Serializable
data class ImmediatePaymentResponse(
  val confirmationNumber: String,
  val effectiveDate: String,
)
