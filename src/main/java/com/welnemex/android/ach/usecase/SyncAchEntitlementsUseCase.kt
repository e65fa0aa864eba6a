/*
 * Fetches the current user's ACH entitlements from the network and stores them in the local data
 * source only when the fetch succeeds. On failure nothing is written, so previously stored
 * entitlements stay as they were, and the reason is returned.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class SyncAchEntitlementsUseCase constructor(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
    private val achNetworkService: AchNetworkService,
) {

    sealed class Result {
        /**
         * Success carries no payload because the fetched entitlements go to the local data source
         * instead.
         */
        object Success : Result()

        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val id = UserId(requireCurrentUserUseCase.run().welnemexId)

        return when (val achEntitlementsResponse = achNetworkService.getAchEntitlements(id)) {
            is Either.Left -> {
                Result.Failure(achEntitlementsResponse.value.failureReason)
            }

            is Either.Right -> {
                // The write finishes before Success is returned, so a caller that receives Success
                // can read the new value.
                achEntitlementsLocalDataSource.setAchEntitlements(achEntitlementsResponse.value)

                Result.Success
            }
        }
    }
}
