/*
 * Finds the account that pays an accepted request. A funding account already in the flow storage
 * is used first. Otherwise the primary account is fetched and written back, so later runs in the
 * same flow reuse it without another fetch.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.account.domain.GetPrimaryAccountResult
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import kotlinx.coroutines.CoroutineScope

/** The flow's funding account, or the primary account, which is then stored for the flow. */
internal class GetOrFetchFundingAccountUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getPrimaryAccountUseCase: GetPrimaryAccountUseCase,
) : SuspendUseCase<CoroutineScope, GetOrFetchFundingAccountUseCase.Result> {

    sealed class Result {
        data class Success(val account: Account) : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: CoroutineScope): Result {
        // An account that is already stored returns at once, with no fetch.
        storage.currentState.fundingAccount?.let { return Result.Success(it) }
        // Failures keep their kind and leave the storage unchanged, so the next run tries the
        // fetch again.
        return when (val result = getPrimaryAccountUseCase.run()) {
            is GetPrimaryAccountResult.Success -> {
                // Stored before returning, so later runs and other steps that read the storage see
                // the same account.
                storage.updateFundingAccount(result.account)
                Result.Success(result.account)
            }
            is GetPrimaryAccountResult.Error -> Result.Error
            is GetPrimaryAccountResult.HandledError -> Result.HandledError
        }
    }
}
