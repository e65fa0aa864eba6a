package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.request.model.RequestId

/** The id of the request the flow sent, once it is sent. */
class GetConfirmationIdUseCase(private val storage: RequestMoneyFlowStorage) {
    operator fun invoke(): RequestId? = storage.currentState.confirmationId
}
