package com.welnemex.android.passcode.usecase

import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Checks the entered passcode against the current user's and keeps a running count of consecutive
 * failures in the repository.
 */
class VerifyPasscodeUseCase(
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val userAuthRepository: UserAuthRepository,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, VerifyPasscodeResult>(dispatcherProvider) {

  override suspend fun run(params: String): VerifyPasscodeResult {
    val user = requireCurrentUserUseCase.run()
    return when {
      user.passcode == params -> {
        // If the passcode matches, reset the count of failed attempts
        // and return a success result.
        userAuthRepository.numberOfAttempts = 0
        VerifyPasscodeResult.Success
      }

      else -> {
        // Increment the number of failed attempts
        val attempts = userAuthRepository.numberOfAttempts + 1
        // The count is stored before the result is chosen, so it carries over between calls. For
        // example, a third wrong passcode stores 3 and returns AttemptFailed(2).
        userAuthRepository.numberOfAttempts = attempts

        when (attempts) {
          // If the user has reached the limit of 5 attempts, sign out
          MAX_ATTEMPTS -> VerifyPasscodeResult.SignOut

          // Otherwise, return an attempt failed result with the remaining attempts
          else -> VerifyPasscodeResult.AttemptFailed(MAX_ATTEMPTS - attempts)
        }
      }
    }
  }

  companion object {
    private const val MAX_ATTEMPTS = 5
  }
}
