package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.contact.model.Contact

/** The contact the flow asks money from. */
class GetContactUseCase(private val storage: RequestMoneyFlowStorage) {
    operator fun invoke(): Contact? = storage.currentState.contact
}
