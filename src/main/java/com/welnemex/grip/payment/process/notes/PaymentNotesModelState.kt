package com.welnemex.grip.payment.process.notes

/** The notes being edited: a memo printed on a check (check payments only) and a comment. */
data class PaymentNotesModelState(
    val printedCheckSelected: Boolean = false,
    val memoInput: String? = null,
    val commentInput: String? = null,
) : PaymentNotesViewState {
    override val memoEnabled: Boolean get() = printedCheckSelected
    override val memo: String? get() = memoInput
    override val comment: String? get() = commentInput
}
