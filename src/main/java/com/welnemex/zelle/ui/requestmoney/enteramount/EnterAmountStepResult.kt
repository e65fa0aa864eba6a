package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.zelle.core.token.model.EnrolledToken
import java.math.BigDecimal

/** The amount asked for, and the user's token it is to come to. */
data class EnterAmountStepResult(
    val amount: BigDecimal,
    val requestorToken: EnrolledToken,
)
