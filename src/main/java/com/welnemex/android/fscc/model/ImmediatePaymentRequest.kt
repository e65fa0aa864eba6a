/*
 * Serializable payment request: the paying account's identifier and the amount, held as text.
 */
package com.welnemex.android.fscc.model

import kotlinx.serialization.Serializable

@Serializable
data class ImmediatePaymentRequest(
  val fromAccountId: String,
  val amount: String,
)
