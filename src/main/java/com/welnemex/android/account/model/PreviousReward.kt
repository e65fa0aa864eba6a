package com.welnemex.android.account.model

import arrow.core.Option
import java.math.BigDecimal

/** What the previous period paid; no value means nothing was earned. */
data class PreviousReward(
    val label: String,
    val value: Option<BigDecimal>,
)
