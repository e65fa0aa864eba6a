package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Passcode

/**
 * Use case responsible for checking whether or not the passed in [Passcode] matches the current user's passcode.
 *
 * Returns true when the current user's passcode matches the value of [passcode]. Returns false, otherwise.
 */
class CheckPasscodeUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    /**
     * Compares the raw values with ==; requireCurrentUserUseCase.run() decides what happens when
     * no user is stored.
     */
    suspend fun run(passcode: Passcode) = requireCurrentUserUseCase.run().passcode == passcode.value
}
