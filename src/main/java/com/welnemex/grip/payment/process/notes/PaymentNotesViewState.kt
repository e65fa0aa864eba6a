/*
 * Holds what the notes dialog shows: whether the memo is editable, the memo and the comment.
 */
package com.welnemex.grip.payment.process.notes

interface PaymentNotesViewState {
    val memoEnabled: Boolean
    val memo: String?
    val comment: String?
}
