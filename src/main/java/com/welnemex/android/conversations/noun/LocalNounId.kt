/*
 * Names the object a sheet is opened for as one of three id cases, each wrapping a model id; the
 * top-level functions build each case from its raw id.
 */
package com.welnemex.android.conversations.noun

/**
 * The app object an "ask us about this" sheet is opened for.
 */
sealed class LocalNounId {
    /**
     * The case names match the model types, so those types are written fully qualified.
     */
    data class TransactionId(val value: com.welnemex.android.transaction.model.TransactionId) : LocalNounId()
    data class AccountId(val value: com.welnemex.android.account.model.AccountId) : LocalNounId()
    data class PaymentId(val value: com.welnemex.android.payment.model.PaymentId) : LocalNounId()
}

fun LocalNounId_transactionId(value: com.welnemex.android.transaction.model.TransactionId): LocalNounId =
    LocalNounId.TransactionId(value)

fun LocalNounId_accountId(value: com.welnemex.android.account.model.AccountId): LocalNounId =
    LocalNounId.AccountId(value)

fun LocalNounId_paymentId(value: com.welnemex.android.payment.model.PaymentId): LocalNounId =
    LocalNounId.PaymentId(value)
