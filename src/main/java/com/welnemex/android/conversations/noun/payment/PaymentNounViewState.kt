package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.payment.model.PaymentId

/**
 * The payment picker of a conversation: the payments to ask about and those already attached to
 * the draft.
 */
data class PaymentNounViewState(
    val isLoading: Boolean,
    val selectedPayments: Set<PaymentId>,
    val payments: List<DisplayPaymentNoun>,
)
