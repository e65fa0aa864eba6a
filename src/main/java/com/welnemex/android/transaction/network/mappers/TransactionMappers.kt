/*
 * Converts an API NetworkTransaction into the domain Transaction. It wraps ids in their value
 * types, turns nullable fields into Option, and parses amounts and the date.
 */
package com.welnemex.android.transaction.network.mappers

import arrow.core.Option
import arrow.core.toOption

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.network.NetworkTransaction
import com.welnemex.android.utils.DateUtil

import java.math.BigDecimal

/**
 * Each nullable field becomes None when null and Some otherwise. runningBalance is passed to
 * BigDecimal only when it is non-null, so a null balance becomes None without a parse, while
 * amount is always parsed. The type and pendingStatus strings use the same mappers as the
 * enrichment deserializer.
 */
internal fun NetworkTransaction.toDomain(): Transaction =
    Transaction(
        id = TransactionId(id),
        amount = BigDecimal(amount),
        memo = Option.fromNullable(memo),
        type = type.transactionTypeToDomain(),
        checkNumber = Option.fromNullable(checkNumber),
        currency = Option.fromNullable(currency),
        notes = Option.fromNullable(notes),
        accountId = AccountId(accountId),
        filteredMemo = Option.fromNullable(filteredMemo),
        displayName = Option.fromNullable(displayName),
        displayCity = Option.fromNullable(displayCity),
        displayState = Option.fromNullable(displayState),
        date = DateUtil.getDateFromString(date),
        pendingStatus = pendingStatus.pendingStatusToDomain(),
        userImageIds = userImageIds.map(::UserImageId),
        runningBalance = runningBalance.toOption().map(::BigDecimal),
        sequence = Option.fromNullable(sequence),
    )
