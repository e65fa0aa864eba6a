package com.welnemex.grip.notification

import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserLocalDataSource

class PushNotificationRoutingUseCase(
  private val userLocalDataSource: UserLocalDataSource,
) {
  suspend fun run(deepLink: DeepLink?): Result {
    val user: UserVo? = userLocalDataSource.getUser()

    val includedDeepLink = deepLink?.userId

    // Main only when the stored user has a non-empty passcode (no stored user counts as none) and
    // the link names no user or this user's welnemexId.
    val shouldStartMainActivity =
      !user?.passcode.isNullOrEmpty() &&
        (deepLink == null || includedDeepLink == null || includedDeepLink == user?.welnemexId)

    return if (shouldStartMainActivity) {
      Result.LaunchMainActivity(deepLink)
    } else {
      Result.LaunchStartupActivity(deepLink)
    }
  }

  sealed class Result {
    data class LaunchMainActivity(val deepLink: DeepLink?) : Result()

    data class LaunchStartupActivity(val deepLink: DeepLink?) : Result()
  }
}
