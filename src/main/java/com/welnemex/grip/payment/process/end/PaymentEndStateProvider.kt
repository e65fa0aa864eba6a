/*
 * Exposes the end picker's model state to views that read the shared state.
 */
package com.welnemex.grip.payment.process.end

interface PaymentEndStateProvider {
    val paymentEndState: PaymentEndModelState
}
