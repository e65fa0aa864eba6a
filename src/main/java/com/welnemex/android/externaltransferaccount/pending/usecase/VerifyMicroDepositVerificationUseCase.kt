/*
 * Checks the user's two micro-deposit amounts with the server for a pending account. run requires
 * the account to be stored locally and then sends the amounts. On 200 it parses the returned
 * account and saves it to the verified store, on 400 it reads the failure reason to tell a wrong
 * guess from expiry or a block, and any other code goes to the error handler.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.NetworkExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.network.NetworkVerificationFailure
import com.welnemex.android.externaltransferaccount.shared.network.VerifyMicroDepositsRequest
import com.welnemex.android.externaltransferaccount.shared.network.toExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.bodyOrFailure
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends the two micro-deposit amounts the user saw on the other bank's statement. A match verifies
 * the account, which is then stored as verified; the pending record is left to the caller.
 */
class VerifyMicroDepositVerificationUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * The amounts stay strings and are sent exactly as given, with no parsing or formatting here.
     */
    data class Params(
        val amountOne: String,
        val amountTwo: String,
        val pendingExternalTransferAccountId: PendingExternalTransferAccountId,
    )

    /**
     * GenericFailure covers a local miss, unreadable bodies, unknown reasons and other server
     * codes alike, so the caller cannot tell them apart.
     */
    sealed class Result {
        data class Success(val account: ExternalTransferAccount) : Result()
        object IncorrectGuess : Result()
        object MicroDepositExpired : Result()
        object AccountBlocked : Result()
        object GenericFailure : Result()
    }

    suspend fun run(params: Params): Result {
        // An id missing from local storage gives GenericFailure before any request is made, not a
        // separate not-found result.
        if (pendingExternalTransferAccountLocalDataSource.getAccount(params.pendingExternalTransferAccountId) == null) {
            return Result.GenericFailure
        }
        val response = api.verifyMicroDeposits(
            requireCurrentUserUseCase.run().welnemexId,
            params.pendingExternalTransferAccountId.id,
            VerifyMicroDepositsRequest(params.amountOne, params.amountTwo),
        ).await()
        return when (response.code) {
            // A 200 body that cannot be parsed gives GenericFailure, and nothing is saved.
            200 -> response.bodyOrFailure(NetworkExternalTransferAccount.serializer()).fold(
                { Result.GenericFailure },
                {
                    val account = it.toExternalTransferAccount()
                    externalTransferAccountLocalDataSource.saveAccount(account)
                    Result.Success(account)
                }
            )
            // orNull turns a failed parse into null, which, like an unknown reason, falls to
            // GenericFailure. For example, reason "Expired" gives MicroDepositExpired. A 400 never
            // reaches the error handler.
            400 -> when (response.bodyOrFailure(NetworkVerificationFailure.serializer()).orNull()?.reason) {
                "IncorrectAmounts" -> Result.IncorrectGuess
                "Expired" -> Result.MicroDepositExpired
                "Blocked" -> Result.AccountBlocked
                else -> Result.GenericFailure
            }
            else -> {
                // Only codes other than 200 and 400 are reported to the error handler.
                defaultApiErrorHandler.handleResponse(response)
                Result.GenericFailure
            }
        }
    }
}
