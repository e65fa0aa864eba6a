/*
 * Changes the user's default two-factor enrollment on the server. Only when the server reports
 * success does it write the same enrollment, auth method and delivery method into the local
 * enrollments repository. Each server outcome maps one-to-one onto this use case's own Result, so
 * callers never handle the network result type.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateDefaultEnrollmentUseCase(
  private val twoFactorNetworkService: TwoFactorNetworkService,
  private val twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<
  UpdateDefaultEnrollmentUseCase.Params,
  UpdateDefaultEnrollmentUseCase.Result,
>(dispatcherProvider) {

  /**
   * Mirrors UpdateDefaultEnrollmentResult value for value, because run returns the when expression
   * that must cover every network outcome.
   */
  enum class Result {
    SUCCESS,
    GENERIC_FAILURE,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
  }

  /**
   * The enrollment id and delivery method may be null and reach both the network call and the
   * repository unchanged.
   */
  data class Params(
    val defaultEnrollmentId: EnrollmentId?,
    val defaultAuthMethod: AuthMethod,
    val defaultDeliveryMethod: DeliveryMethod?,
  )

  override suspend fun run(params: Params): Result {
    val result =
      twoFactorNetworkService.updateDefaultEnrollment(
        params.defaultEnrollmentId,
        params.defaultAuthMethod,
        params.defaultDeliveryMethod,
      )

    /**
     * On any failure the repository is not written, so the locally stored primary method stays as
     * it was.
     */
    return when (result) {
      UpdateDefaultEnrollmentResult.SUCCESS -> {
        twoFactorEnrollmentsRepository.updatePrimaryEnrolledMethod(
          params.defaultEnrollmentId,
          params.defaultAuthMethod,
          params.defaultDeliveryMethod,
        )
        Result.SUCCESS
      }

      UpdateDefaultEnrollmentResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
      UpdateDefaultEnrollmentResult.NEEDS_HIGH_RISK_AUTH -> Result.NEEDS_HIGH_RISK_AUTH
      UpdateDefaultEnrollmentResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
    }
  }
}
