/*
 * Holds the send-money flow's answers as one immutable State. Each update replaces the state with
 * a copy that changes only its own fields, so a read of currentState always returns a whole
 * snapshot. The storage starts from whatever state its creator passes in.
 */
package com.welnemex.zelle.core.sendmoney.data

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import java.math.BigDecimal

/** What the send-money flow has gathered so far, one instance per flow. */
class SendMoneyFlowStorage(initialState: State) {

    data class State(
        val contact: Contact?,
        val amount: BigDecimal?,
        val fundingAccountId: AccountId?,
        val fundingAccount: Account?,
        val note: String?,
        val confirmationId: PaymentId?,
    )

    /**
     * Only the update methods below can replace it.
     */
    var currentState: State = initialState
        private set

    fun updateContact(contact: Contact) {
        currentState = currentState.copy(contact = contact)
    }

    fun updateAmount(amount: BigDecimal) {
        currentState = currentState.copy(amount = amount)
    }

    fun updateFundingAccount(fundingAccount: Account) {
        // Sets the account and its id together, so after this call fundingAccountId always equals
        // the account's id.
        currentState = currentState.copy(fundingAccount = fundingAccount, fundingAccountId = fundingAccount.id)
    }

    fun updateNote(note: String?) {
        currentState = currentState.copy(note = note)
    }

    fun updateConfirmationId(confirmationId: PaymentId) {
        currentState = currentState.copy(confirmationId = confirmationId)
    }
}
