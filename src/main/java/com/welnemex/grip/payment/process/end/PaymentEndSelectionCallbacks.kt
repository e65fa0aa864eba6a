/*
 * Receives events from the end option list: a chosen option, the typed count and submit.
 */
package com.welnemex.grip.payment.process.end

interface PaymentEndSelectionCallbacks {
    fun onEndOptionSelected(option: EndOption)
    fun onOccurrencesUpdated(occurrences: String)
    fun onEndSelectionSubmitted()
}
