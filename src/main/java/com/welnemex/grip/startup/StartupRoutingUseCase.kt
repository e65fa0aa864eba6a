/*
 * Decides where the app goes at startup, from the current user and an optional incoming link. run
 * fetches the active user first, then branches on the link: no link goes to normalAppLaunch, a
 * plain deep link goes to deepLinkAppLaunch, and a sign-in link goes straight to sign-in without
 * regard to the user. Each path returns one Result case for the caller to act on.
 */
package com.welnemex.grip.startup

import arrow.core.Either
import arrow.core.right
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import java.util.UUID

class StartupRoutingUseCase(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val userManager: UserManager,
) {

    sealed class Result {
        object LaunchSignInActivityForActiveUser : Result()
        data class DeleteActiveUser(
            val signInDeepLinkOrDeepLink: Either<SignInDeepLink, DeepLink>?
        ) : Result()
        data class LaunchSignInForSignInDeepLink(val signInDeepLink: SignInDeepLink) : Result()
        data class SwitchToUserForDeepLink(val localUserId: UUID, val deepLink: DeepLink) : Result()
        data class LaunchMainActivity(val deepLink: DeepLink?) : Result()
    }

    suspend fun run(
        signInDeepLinkOrDeepLink: Either<SignInDeepLink, DeepLink>?
    ): Result {
        val activeUser = getCurrentUserUseCase.run()
        // A Left sign-in link ignores activeUser entirely, even when it is null.
        return when (signInDeepLinkOrDeepLink) {
            null -> normalAppLaunch(activeUser)
            is Either.Right -> deepLinkAppLaunch(activeUser, signInDeepLinkOrDeepLink.value)
            is Either.Left -> Result.LaunchSignInForSignInDeepLink(signInDeepLinkOrDeepLink.value)
        }
    }

    private fun normalAppLaunch(user: UserVo?): Result {
        return when {
            user == null -> Result.LaunchSignInActivityForActiveUser
            // A user without a passcode gets deleted; the null link means nothing is carried
            // forward.
            user.passcode.isNullOrEmpty() -> Result.DeleteActiveUser(signInDeepLinkOrDeepLink = null)
            else -> Result.LaunchMainActivity(deepLink = null)
        }
    }

    private fun deepLinkAppLaunch(user: UserVo?, deepLink: DeepLink): Result {
        val deepLinkUserId = deepLink.userId?.let { UserId(it) }
        // This lookup runs before the when, even when the first branch wins; orNull turns a failed
        // lookup into null.
        val signedInDeepLinkUser = deepLinkUserId?.let { userManager.getSignedInUser(it).orNull() }
        return when {
            user == null || user.passcode.isNullOrEmpty() -> Result.DeleteActiveUser(
                signInDeepLinkOrDeepLink = deepLink.right()
            )
            // A link naming no user, or naming the active user, opens with that user.
            deepLinkUserId == null || deepLinkUserId.id == user.welnemexId -> {
                Result.LaunchMainActivity(deepLink = deepLink)
            }
            signedInDeepLinkUser != null -> Result.SwitchToUserForDeepLink(
                localUserId = signedInDeepLinkUser.localId,
                deepLink = deepLink
            )
            else -> Result.LaunchMainActivity(deepLink = null)
        }
    }
}
