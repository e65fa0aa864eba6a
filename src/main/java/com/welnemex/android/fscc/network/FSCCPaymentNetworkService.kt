/*
 * Declares the suspend calls for FSCC credit card payments: paying now, fetching card account
 * details, and creating, editing or deleting autopay for a target card account. Every call is
 * scoped to a user, and each returns its own result type.
 */
package com.welnemex.android.fscc.network

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.CreateAutoPayResult
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.DeleteAutoPayResult
import com.welnemex.android.fscc.model.EditAutoPayResult
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.model.ImmediatePaymentResult
import com.welnemex.android.user.model.UserId

import java.math.BigDecimal

interface FSCCPaymentNetworkService {

    suspend fun submitImmediatePayment(
        userId: UserId,
        toAccountId: AccountId,
        fromAccountId: AccountId,
        amount: BigDecimal
    ): ImmediatePaymentResult

    /**
     * This overload pays from an external transfer account instead of an internal account, and
     * callers pick it by the type of fromAccountId.
     */
    suspend fun submitImmediatePayment(
        userId: UserId,
        toAccountId: AccountId,
        fromAccountId: ExternalTransferAccountId,
        amount: BigDecimal
    ): ImmediatePaymentResult

    suspend fun getCreditCardAccountDetails(
        userId: UserId,
        accountId: AccountId
    ): GetCreditCardAccountDetailsResult

    suspend fun deleteAutopay(userId: UserId, toAccountId: AccountId): DeleteAutoPayResult

    /**
     * The funding source is an Either, with Left for an internal account and Right for an external
     * transfer account, in place of the overload pair used for immediate payment.
     */
    suspend fun createAutoPay(
        userId: UserId,
        toAccountId: AccountId,
        paymentType: CreditCardAutoPayType,
        fromAccountId: Either<AccountId, ExternalTransferAccountId>
    ): CreateAutoPayResult

    suspend fun editAutopay(
        userId: UserId,
        toAccountId: AccountId,
        paymentType: CreditCardAutoPayType,
        fromAccountId: Either<AccountId, ExternalTransferAccountId>
    ): EditAutoPayResult
}
