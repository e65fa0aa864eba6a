package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId

/**
 * The state of one accept-request flow, shared by every step of it. The loading step's fetches store
 * into it side by side, so each update copies and sets the state under one lock and none is lost.
 */
internal class AcceptRequestFlowStorage(requestId: RequestId) {

    var currentState = AcceptRequestFlowState(
        requestId = requestId,
        request = null,
        contact = null,
        fundingAccount = null,
        note = null,
        notice = null,
        paymentId = null,
    )
        private set

    @Synchronized
    fun updateRequest(request: Request) {
        currentState = currentState.copy(request = request)
    }

    @Synchronized
    fun updateContact(contact: Contact) {
        currentState = currentState.copy(contact = contact)
    }

    @Synchronized
    fun updateFundingAccount(fundingAccount: Account) {
        currentState = currentState.copy(fundingAccount = fundingAccount)
    }

    @Synchronized
    fun updateNote(note: String?) {
        currentState = currentState.copy(note = note)
    }

    @Synchronized
    fun updateNotice(notice: String) {
        currentState = currentState.copy(notice = notice)
    }

    @Synchronized
    fun updatePaymentId(paymentId: PaymentId) {
        currentState = currentState.copy(paymentId = paymentId)
    }
}
