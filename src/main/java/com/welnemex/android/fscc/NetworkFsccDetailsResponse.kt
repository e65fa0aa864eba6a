/*
 * Carries the decoded details payload: source account lists, amounts and dates kept as strings,
 * optional autopay data, and an external-payment-in-progress flag.
 */
package com.welnemex.android.fscc

import kotlinx.serialization.Serializable

/**
 * Only lastStatementDate and autopay have defaults, so they may be missing from the input;
 * decoding fails if any other property is absent.
 */
@Serializable
data class NetworkFsccDetailsResponse(
    val fromInternalAccounts: List<String>,
    val fromExternalAccounts: List<String>,
    val minimumPayment: String,
    val lastStatementBalance: String,
    val lastStatementDate: String? = null,
    val currentBalance: String,
    val paymentDueDate: String,
    val autopay: NetworkFsccAutoPayResponse? = null,
    val externalPaymentInProgress: Boolean,
)
