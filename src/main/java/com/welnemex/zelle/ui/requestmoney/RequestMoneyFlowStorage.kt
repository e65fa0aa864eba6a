package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact

/** What the request-money flow has gathered so far, one instance per flow. */
class RequestMoneyFlowStorage(initialState: State) {

    data class State(
        val contact: Contact?,
        val accountId: AccountId?,
    )

    var currentState: State = initialState
        private set
}
