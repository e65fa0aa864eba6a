/*
 * Receives the notes dialog's events: memo and comment edits, save and cancel.
 */
package com.welnemex.grip.payment.process.notes

interface PaymentNotesCallbacks {
    fun onMemoUpdated(memo: String?)
    fun onCommentUpdated(comment: String?)
    fun onSaveNotes()
    fun onCancelNotes()
}
