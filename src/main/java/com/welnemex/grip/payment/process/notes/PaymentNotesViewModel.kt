/*
 * The notes dialog's view model contract: its events, the shared observable state and a cancel.
 */
package com.welnemex.grip.payment.process.notes

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentNotesViewModel : PaymentNotesCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentNotesStateProvider>
    fun onNotesCancelled()
}
