package com.welnemex.zelle.core.common.model

import java.math.BigDecimal

/**
 * An account of the user that can fund Zelle payments; balance is null when the institution hides it.
 */
data class Account(
    val id: AccountId,
    val name: String,
    val balance: BigDecimal?,
)
