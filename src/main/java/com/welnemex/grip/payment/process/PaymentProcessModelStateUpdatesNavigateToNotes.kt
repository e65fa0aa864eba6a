/*
 * Moves the flow to NOTES with a fresh notes state filled from the top-level memo and comment,
 * marking a printed check when the method is CHECK.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.grip.payment.process.notes.PaymentNotesModelState

internal val PaymentProcessModelStateUpdatesNavigateToNotes: (PaymentProcessModelState) -> PaymentProcessModelState = {
  it.copy(
    step = PaymentProcessStep.NOTES,
    paymentNotesState = PaymentNotesModelState(
      printedCheckSelected = it.paymentMethod == PaymentMethod.CHECK,
      memoInput = it.memo,
      commentInput = it.comment
    )
  )
}
