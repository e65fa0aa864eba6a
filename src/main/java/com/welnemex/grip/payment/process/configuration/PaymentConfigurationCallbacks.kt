/*
 * Receives the configuration page's row events: the amount text as typed, taps on each row, the
 * options button and submit.
 */
package com.welnemex.grip.payment.process.configuration

interface PaymentConfigurationCallbacks {
    fun onAmountUpdated(amount: String)
    fun onAccountClicked()
    fun onFrequencyClicked()
    fun onStartClicked()
    fun onEndClicked()
    fun onMoreOptionsClicked()
    fun onNotesClicked()
    fun onSubmitClicked()
}
