/*
 * Exposes the frequency model state to views that read the shared state.
 */
package com.welnemex.grip.payment.process.frequency

interface PaymentFrequencyStateProvider {
    val paymentFrequencyState: PaymentFrequencyModelState
}
