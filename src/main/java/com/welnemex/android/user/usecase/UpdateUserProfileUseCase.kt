/*
 * Updates the current user's individual profile on the server with a new email, first name, last
 * name and phone number, while middle name and address are taken from the stored user record. Only
 * when the service answers Right is the local record replaced by a copy holding the four new
 * values. The service's Either is returned unchanged either way.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserProfileUseCase(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val userLocalDataSource: UserLocalDataSource,
  private val networkService: UserProfileNetworkService,
  dispatcherProvider: DispatcherProvider
) : SingleUseCase<UpdateUserProfileUseCase.Params, Either<UserProfileError, UserProfileSuccess>>(dispatcherProvider) {

  override suspend fun run(params: Params): Either<UserProfileError, UserProfileSuccess> {
    val vo = requireCurrentUserUseCase.run()
    // Params has no middle name or address, so the values already held in vo are sent back
    // unchanged.
    val result =
      networkService.updateIndividualUserProfile(
        UserId(vo.welnemexId),
        params.email,
        params.firstName,
        vo.middleName,
        params.lastName,
        params.phoneNumber,
        vo.address
      )
    when (result) {
      is Either.Right -> {
        // vo.copy keeps every other field of the fetched user and swaps in only the four edited
        // values.
        userLocalDataSource.updateUser(
          vo.copy(
            email = params.email,
            firstName = params.firstName,
            lastName = params.lastName,
            phoneNumber = params.phoneNumber
          )
        )
      }
      is Either.Left -> {}
    }
    // On Left the local record is left as it was before the call.
    return result
  }

  /**
   * Holds exactly the four fields a caller can change here, all as non-null strings.
   */
  data class Params(val email: String, val firstName: String, val lastName: String, val phoneNumber: String)
}
