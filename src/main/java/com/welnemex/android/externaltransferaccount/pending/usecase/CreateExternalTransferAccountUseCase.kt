/*
 * Creates an account at another bank for the current user and stores it locally as pending. run
 * builds the request from Params and then sorts the HTTP code: 403 gives
 * HighRiskAuthorizationRequired, any code but 201 goes to the error handler and gives Failure, and
 * a 201 body is parsed and mapped to a PendingExternalTransferAccount. The account is saved only
 * after it parses, so a failed parse leaves nothing stored.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.shared.network.CreateExternalTransferAccountRequest
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.NetworkExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.network.toPendingExternalTransferAccount
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.bodyOrFailure
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sets up an account at another bank. The server sends it two micro-deposits at once; the new
 * account is stored as pending until they are verified.
 */
class CreateExternalTransferAccountUseCase(
    private val api: ExternalTransferAccountsApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val errorHandler: DefaultApiErrorHandler,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
) {

    /**
     * The routing number is a plain string here, and type is sent by its enum name, e.g. CHECKING.
     */
    data class Params(
        val name: String,
        val accountNumber: String,
        val routingNumber: String,
        val type: ExternalTransferAccountType,
    )

    sealed class Result {
        data class Success(val account: PendingExternalTransferAccount) : Result()
        object HighRiskAuthorizationRequired : Result()
        object Failure : Result()
    }

    suspend fun run(params: Params): Result {
        val response = api.createAccount(
            requireCurrentUserUseCase.run().welnemexId,
            CreateExternalTransferAccountRequest(params.name, params.accountNumber, params.routingNumber, params.type.name),
        ).await()
        // A lapsed high-risk authorization is asked for again rather than reported as a failure.
        if (response.code == 403) return Result.HighRiskAuthorizationRequired
        // Codes such as 400 or 500 reach the error handler before Failure is returned; a 403 never
        // does.
        if (response.code != 201) {
            errorHandler.handleResponse(response)
            return Result.Failure
        }
        // A body that fails to deserialize gives Failure without calling the error handler.
        return response.bodyOrFailure(NetworkExternalTransferAccount.serializer()).fold(
            { Result.Failure },
            {
                val account = it.toPendingExternalTransferAccount()
                // Stored before returning, so the local data source already holds the new account
                // when the caller reads it.
                pendingExternalTransferAccountLocalDataSource.saveAccount(account)
                Result.Success(account)
            }
        )
    }
}
