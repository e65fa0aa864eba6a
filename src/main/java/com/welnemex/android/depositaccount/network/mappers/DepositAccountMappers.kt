package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.model.DepositAccountType
import com.welnemex.android.depositaccount.network.NetworkDepositAccount

/**
 * Throws IllegalArgumentException for a type or status the app doesn't know.
 */
fun NetworkDepositAccount.toDomain(): DepositAccount =
    DepositAccount(
        welnemexId = id,
        name = name,
        rdcAccountType = when (type) {
            "Checking" -> DepositAccountType.CHECKING
            "Savings" -> DepositAccountType.SAVINGS
            else -> throw IllegalArgumentException("Corresponding enum does not exist for value $type")
        },
        accountId = accountId?.let(::AccountId),
        status = when (status) {
            "Pending" -> DepositAccountStatus.PENDING
            "Approved" -> DepositAccountStatus.APPROVED
            "Rejected" -> DepositAccountStatus.REJECTED
            else -> throw IllegalArgumentException("Corresponding enum does not exist for value $status")
        },
    )
