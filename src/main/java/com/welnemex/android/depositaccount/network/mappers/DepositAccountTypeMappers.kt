package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.depositaccount.model.DepositAccountType

/**
 * The service's name of the account type, the one [toDomain] reads.
 */
fun DepositAccountType.toNetwork(): String =
    when (this) {
        DepositAccountType.CHECKING -> "Checking"
        DepositAccountType.SAVINGS -> "Savings"
        DepositAccountType.NOT_RECOGNIZED_BY_CLIENT -> ""
    }
