/*
 * Joins the callbacks of both screens with cancelling, and publishes state through a never-null
 * live data holding a state provider.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentStartDateViewModel : PaymentDeliveryOptionSelectionCallbacks, PaymentStartDatePickerCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentStartDateStateProvider>
    fun onStartDateCancelled()
}
