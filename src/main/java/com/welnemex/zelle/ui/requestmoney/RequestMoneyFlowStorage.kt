/*
 * Keeps the request-money flow's gathered state as one immutable value, and each update replaces
 * it with a copy that has one field changed. Only this class assigns it, and readers always get
 * the latest snapshot.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.RequestId
import java.math.BigDecimal

/** What the request-money flow has gathered so far, one instance per flow. */
class RequestMoneyFlowStorage(initialState: State) {

    data class State(
        val contact: Contact?,
        val accountId: AccountId?,
        val amount: BigDecimal? = null,
        val confirmationId: RequestId? = null,
    )

    /**
     * The private setter leaves the three update methods as the only way to change the state.
     */
    var currentState: State = initialState
        private set

    fun updateContact(contact: Contact) {
        currentState = currentState.copy(contact = contact)
    }

    fun updateAmount(amount: BigDecimal) {
        currentState = currentState.copy(amount = amount)
    }

    fun updateConfirmationId(confirmationId: RequestId) {
        currentState = currentState.copy(confirmationId = confirmationId)
    }
}
