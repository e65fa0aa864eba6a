/*
 * Exposes the notes model state to views that read the shared state.
 */
package com.welnemex.grip.payment.process.notes

interface PaymentNotesStateProvider {
    val paymentNotesState: PaymentNotesModelState
}
