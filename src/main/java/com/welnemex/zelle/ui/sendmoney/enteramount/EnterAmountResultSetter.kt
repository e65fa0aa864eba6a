package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.ui.sendmoney.SendMoneyState
import java.math.BigDecimal

/** Hands the amount entered on to the rest of the flow. */
interface EnterAmountResultSetter {
    fun setAmount(amount: BigDecimal)
}

internal class EnterAmountResultSetterImpl(private val state: SendMoneyState) : EnterAmountResultSetter {
    override fun setAmount(amount: BigDecimal) = state.storage.updateAmount(amount)
}
