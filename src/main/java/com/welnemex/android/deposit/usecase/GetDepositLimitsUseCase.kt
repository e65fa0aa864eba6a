package com.welnemex.android.deposit.usecase

import arrow.core.Either
import com.welnemex.android.deposit.model.GetRemoteDepositLimitFailure
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.deposit.network.RemoteDepositNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class GetDepositLimitsUseCase(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val remoteDepositNetworkService: RemoteDepositNetworkService,
) {
  suspend fun run(): Either<GetRemoteDepositLimitFailure, RemoteDepositLimit> {
    // Limits are always requested for the current user, whose welnemexId is wrapped as a UserId;
    // failures come back as GetRemoteDepositLimitFailure.
    return remoteDepositNetworkService.getDepositLimits(userId = requireCurrentUserUseCase.run().welnemexId.let(::UserId))
  }
}
