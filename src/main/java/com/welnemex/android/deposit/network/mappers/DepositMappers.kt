/*
 * Converts a NetworkDeposit into the domain Deposit, wrapping the id, taking the account id from
 * the nested rdcAccount, and parsing the status, amount and creation time.
 */
package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.network.NetworkDeposit
import com.welnemex.android.utils.DateUtil

import java.math.BigDecimal

/**
 * The conversion fails as a whole if status is not one of the three known strings, because
 * toDepositStatus throws, or if amount is not decimal text.
 */
fun NetworkDeposit.toDomain(): Deposit =
    Deposit(
        id = DepositId(id),
        depositAccountId = rdcAccount.id,
        status = status.toDepositStatus(),
        amount = BigDecimal(amount),
        errorMessage = errorMessage,
        createdAt = DateUtil.getDateTimeFromString(createdAt)
    )
