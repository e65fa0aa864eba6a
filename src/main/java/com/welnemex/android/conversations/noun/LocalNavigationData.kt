/*
 * Models where a noun's details lead as one of four cases, with a same-named factory function per
 * case that builds the sealed type from a raw value. The Unit case carries no data and stands for
 * having no destination.
 */
package com.welnemex.android.conversations.noun

import com.welnemex.android.transaction.model.TransactionId

/**
 * Where the details button of a noun leads in the app: a transaction (with its account), an
 * account, a payment, or nowhere.
 */
sealed class LocalNavigationData {
    data class TransactionIdData(val value: Pair<com.welnemex.android.account.model.AccountId, TransactionId>) : LocalNavigationData()
    data class AccountId(val value: com.welnemex.android.account.model.AccountId) : LocalNavigationData()
    data class PartialPayment(val value: com.welnemex.android.payment.model.PartialPayment) : LocalNavigationData()
    /**
     * Inside this class, Unit names this case, so the payload type must be written as kotlin.Unit.
     */
    data class Unit(val value: kotlin.Unit) : LocalNavigationData()
}

fun LocalNavigationData(value: Pair<com.welnemex.android.account.model.AccountId, TransactionId>): LocalNavigationData =
    LocalNavigationData.TransactionIdData(value)

fun LocalNavigationData(value: com.welnemex.android.account.model.AccountId): LocalNavigationData =
    LocalNavigationData.AccountId(value)

fun LocalNavigationData(value: com.welnemex.android.payment.model.PartialPayment): LocalNavigationData =
    LocalNavigationData.PartialPayment(value)

fun LocalNavigationData(value: kotlin.Unit): LocalNavigationData = LocalNavigationData.Unit(value)
