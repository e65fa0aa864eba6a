package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.model.DepositAccountType
import com.welnemex.android.depositaccount.network.NetworkDepositAccount

/**
 * An unknown account type is kept as not recognized; an unknown status throws IllegalArgumentException.
 */
fun NetworkDepositAccount.toDomain(): DepositAccount =
    DepositAccount(
        welnemexId = id,
        name = name,
        rdcAccountType = when (type) {
            "Checking" -> DepositAccountType.CHECKING
            "Savings" -> DepositAccountType.SAVINGS
            else -> DepositAccountType.NOT_RECOGNIZED_BY_CLIENT
        },
        accountId = accountId?.let(::AccountId),
        status = when (status) {
            "Pending" -> DepositAccountStatus.PENDING
            "Approved" -> DepositAccountStatus.APPROVED
            "Rejected" -> DepositAccountStatus.REJECTED
            else -> throw IllegalArgumentException("Corresponding enum does not exist for value $status")
        },
    )
