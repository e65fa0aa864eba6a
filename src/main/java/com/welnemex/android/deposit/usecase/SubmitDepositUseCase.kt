/*
 * Submits a check deposit for the current user and turns the network service's result into a
 * SubmitDepositResult. Image paths from the input become Files, and the black-and-white front
 * image is sent only when its path is set. A login-interactive failure triggers one extra
 * institution lookup to attach a display name.
 */
package com.welnemex.android.deposit.usecase

import com.welnemex.android.deposit.network.RemoteDepositNetworkService
import com.welnemex.android.deposit.network.RemoteDepositNetworkService.CreateDepositResult
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.io.File

class SubmitDepositUseCase(
  private val getInstitutionUseCase: GetInstitutionUseCase,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val remoteDepositNetworkService: RemoteDepositNetworkService,
) {
  suspend fun run(input: SubmitDepositInput): SubmitDepositResult {
    // The when has no else branch, so it must cover every CreateDepositResult case, and any new
    // case there must be mapped here.
    return when (val result = remoteDepositNetworkService.createDeposit(
      userId = requireCurrentUserUseCase.run().welnemexId.let(::UserId),
      depositAccountId = input.depositAccountId,
      amount = input.amount,
      frontImage = input.frontCheckImagePath.let(::File),
      backImage = input.backCheckImagePath.let(::File),
      blackAndWhiteFrontImage = input.blackAndWhiteFrontCheckImagePath?.let(::File)
    )) {
      is CreateDepositResult.Success ->
        SubmitDepositResult.Success
      is CreateDepositResult.GenericError ->
        SubmitDepositResult.GenericError
      is CreateDepositResult.Rejected ->
        SubmitDepositResult.Rejected(result.reason)
      is CreateDepositResult.LoginInteractiveFailed -> {
        val institution = getInstitutionUseCase.run(result.institutionId)
        // A null institution gives a null name, and the server message passes through unchanged.
        SubmitDepositResult.LoginInteractiveFailed(institution?.name, result.message)
      }
    }
  }
}
