/*
 * Sends changes to an account's alert and visibility settings to the server, then copies them into
 * local storage once the server accepts them. run reads the stored account and skips all work when
 * it is absent or already matches the requested values. Otherwise it sends a request built by
 * asRequest on behalf of the current user. Only a 204 response writes the new values locally; any
 * other code goes to the error handler and yields Failure.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.UpdateAccountRequest
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal

class UpdateAccountUseCase(
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val accountLocalDataSource: AccountLocalDataSource,
    val accountApi: AccountApi,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<UpdateAccountUseCase.Params, UpdateAccountUseCase.Result>(dispatchers) {

    /**
     * Compared with asParams of the stored account using data class equality, so accountId is part
     * of the comparison. BigDecimal equality also counts scale, so a threshold of 5.0 against a
     * stored 5.00 is treated as a change.
     */
    data class Params(
        val accountId: AccountId,
        val lowFundsAlertEnabled: Boolean,
        val lowFundsAlertThreshold: BigDecimal,
        val showBalanceAndActivity: Boolean,
        val showInApp: Boolean
    )

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    override suspend fun run(params: Params): Result {
        // A missing local account yields Success without any network call.
        val account = accountLocalDataSource.getAccount(params.accountId) ?: return Result.Success
        // Nothing to update when the stored account already matches the requested values
        return if (asParams(account) == params) Result.Success else {
            // The stored sort index is passed through unchanged, both in the request and back into
            // local storage.
            val index = account.sortIndex.orNull()
            val response = accountApi.updateAccount(
                userId = requireCurrentUserUseCase.run().welnemexId,
                accountId = params.accountId.id,
                updateAccount = asRequest(params, index)
            ).await()
            // Any status other than 204, including 200, is handed to the error handler and leaves
            // local storage untouched.
            return when (response.code) {
                204 -> {
                    accountLocalDataSource.updateEditableFields(
                        accountId = params.accountId,
                        lowFundsAlertEnabled = params.lowFundsAlertEnabled,
                        lowFundsAlertThreshold = params.lowFundsAlertThreshold,
                        showBalanceAndActivity = params.showBalanceAndActivity,
                        showInApp = params.showInApp,
                        sortIndex = index
                    )
                    Result.Success
                }
                else -> {
                    errorHandler.handleResponse(response)
                    Result.Failure
                }
            }
        }
    }

    /**
     * Builds Params from the stored account so run can detect a no-op update by equality.
     */
    private fun asParams(account: Account) = Params(
        accountId = account.id,
        lowFundsAlertEnabled = account.lowFundsAlertEnabled,
        lowFundsAlertThreshold = account.lowFundsAlertThreshold,
        showBalanceAndActivity = account.showBalanceAndActivity,
        showInApp = account.showInApp
    )

    // The API takes a "disabled" flag, the inverse of showInApp
    private fun asRequest(params: Params, sortIndex: Int?) = UpdateAccountRequest(
        accountId = params.accountId,
        lowFundsAlertEnabled = params.lowFundsAlertEnabled,
        lowFundsAlertThreshold = params.lowFundsAlertThreshold,
        showBalanceAndActivity = params.showBalanceAndActivity,
        disabled = !params.showInApp,
        sortIndex = sortIndex
    )
}
