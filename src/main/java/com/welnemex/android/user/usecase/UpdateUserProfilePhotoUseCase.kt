/*
 * Uploads a photo file as the current user's profile picture, then, only if the service returns
 * Right, records the current time as the photo's last-update instant in local storage. The
 * service's Either is passed back unchanged, so callers get the success value or the error as the
 * service produced it.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.io.File
import java.time.Instant

class UpdateUserProfilePhotoUseCase(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val userLocalDataSource: UserLocalDataSource,
  private val service: UserProfileNetworkService,
  private val currentTimeProvider: DateUtil.CurrentTimeProvider,
  dispatchers: DispatcherProvider
) : SingleUseCase<File, Either<UserProfileError, UserProfileSuccess>>(dispatchers) {

  /**
   * The file is handed straight to the service; this method neither reads nor checks it.
   */
  override suspend fun run(params: File): Either<UserProfileError, UserProfileSuccess> {
    val vo = requireCurrentUserUseCase.run()
    val userId = UserId(vo.welnemexId)
    val result = service.updateUserProfilePhoto(userId, params)
    // A Left skips the local write, so the stored last-update instant keeps its earlier value.
    when (result) {
      is Either.Right -> {
        // The time comes from currentTimeProvider in epoch milliseconds, so a reading of 1000
        // becomes the instant 1970-01-01T00:00:01Z.
        userLocalDataSource.setProfilePhotoLastUpdated(
          Instant.ofEpochMilli(currentTimeProvider.currentTime())
        )
      }
      is Either.Left -> {}
    }
    return result
  }
}
