/*
 * The frequency dialog's view model contract: frequency taps, picking and confirming days of the
 * month, cancel, and the observable state.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentFrequencyViewModel : PaymentFrequencySelectionCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentFrequencyStateProvider>
    fun onDayOfMonthSelection(day: Int)
    fun onDayOfMonthConfirmed()
    fun onFrequencyCancelled()
}
