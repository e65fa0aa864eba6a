/*
 * The end picker's view model contract: its list and calendar events, the shared observable state,
 * and a cancel for the date.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentEndViewModel : PaymentEndSelectionCallbacks, PaymentEndDateCalendarCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentEndStateProvider>
    fun onEndDateCancelled()
}
