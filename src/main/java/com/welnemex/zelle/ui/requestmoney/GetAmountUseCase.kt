package com.welnemex.zelle.ui.requestmoney

import java.math.BigDecimal

/** The amount the flow asks for. */
class GetAmountUseCase(private val storage: RequestMoneyFlowStorage) {
    operator fun invoke(): BigDecimal? = storage.currentState.amount
}
