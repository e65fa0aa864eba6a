package com.welnemex.zelle.ui.sendmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

/** The send-money flow's state, which every step of the flow shares. */
interface SendMoneyState {
    val storage: SendMoneyFlowStorage
}

/** Starts from the contact and the funding account the flow was opened with; either may be null. */
internal class SendMoneyStateImpl(contact: Contact?, fundingAccountId: AccountId?) : SendMoneyState {
    override val storage = SendMoneyFlowStorage(
        SendMoneyFlowStorage.State(
            contact = contact,
            amount = null,
            fundingAccountId = fundingAccountId,
            fundingAccount = null,
            note = null,
            confirmationId = null,
        )
    )
}
