/*
 * Fetches the current user's ACH companies: the user's welnemexId becomes a UserId,
 * AchNetworkService.getAchCompanies is called with it, and the network result is folded into
 * Success with the list or into Failure.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetAchCompaniesUseCase(
  private val achNetworkService: AchNetworkService,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
  sealed class Result {
    data class Success(val companies: List<AchCompany>) : Result()

    /**
     * Failure is a single object with no fields, so the network error detail is dropped and every
     * failed call looks the same to callers.
     */
    object Failure : Result()
  }

  /**
   * Gets the collection of ACH companies for the current user.
   */
  suspend fun run(): Result =
    requireCurrentUserUseCase
      .run()
      .let { user: UserVo -> UserId(user.welnemexId) }
      .let { userId: UserId -> achNetworkService.getAchCompanies(userId) }
      .fold(
        { Result.Failure },
        { companies: List<AchCompany> -> Result.Success(companies) }
      )
}
