/*
 * Fetches the ACH SEC codes the current user may use for one company: the user's welnemexId
 * becomes a UserId, that and the given AchCompanyDetailsId go to AchNetworkService, and the result
 * is folded into Success or Failure.
 */
package com.welnemex.android.ach.usecase

import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetAchCompanyAvailableSecCodesUseCase(
  private val achNetworkService: AchNetworkService,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase
) {
  sealed class Result {
    /**
     * Typed as NonEmptyList, so a Success always carries at least one code and callers can read
     * its first element without an empty check.
     */
    data class Success(val availableSecCodes: NonEmptyList<AchSecCode>) : Result()

    object Failure : Result()
  }

  /**
   * Gets the collection of ACH SEC code options the current user has configured for their given company
   */
  suspend fun run(companyDetailsId: AchCompanyDetailsId): Result =
    requireCurrentUserUseCase
      .run()
      .let { user: UserVo -> UserId(user.welnemexId) }
      .let { userId: UserId -> achNetworkService.getAchCompanyAvailableSecCodes(userId, companyDetailsId) }
      .fold(
        { Result.Failure },
        { codes: NonEmptyList<AchSecCode> -> Result.Success(codes) }
      )
}
