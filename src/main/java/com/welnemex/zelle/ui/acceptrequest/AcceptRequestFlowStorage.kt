package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId

/** The state of one accept-request flow, shared by every step of it. */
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

    fun updateRequest(request: Request) {
        currentState = currentState.copy(request = request)
    }

    fun updateContact(contact: Contact) {
        currentState = currentState.copy(contact = contact)
    }

    fun updateFundingAccount(fundingAccount: Account) {
        currentState = currentState.copy(fundingAccount = fundingAccount)
    }

    fun updateNote(note: String?) {
        currentState = currentState.copy(note = note)
    }

    fun updateNotice(notice: String) {
        currentState = currentState.copy(notice = notice)
    }

    fun updatePaymentId(paymentId: PaymentId) {
        currentState = currentState.copy(paymentId = paymentId)
    }
}
