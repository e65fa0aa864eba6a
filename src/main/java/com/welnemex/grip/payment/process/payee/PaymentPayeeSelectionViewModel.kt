package com.welnemex.grip.payment.process.payee

import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.payee.model.PayeeId

/** Choosing the payee of a new payment from the listed payees, or going on to add one. */
interface PaymentPayeeSelectionViewModel {
    val showAddPayee: SingleLiveEvent<Unit>
    fun onPayeeSelected(payeeId: PayeeId)
    fun showPayeeFilter()
    fun payeeSearchTextChanged(text: String)
    fun clearPayeeSearch()
    fun onAddPayeeSelected()
}
