package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case responsible for changing the user's passcode. This is basically just a wrapper around [userLocalDataSource].
 */
class ChangePasscodeUseCase(
    private val userLocalDataSource: UserLocalDataSource,
    dispatchers: DispatcherProvider
) : SingleUseCase<Passcode, Unit>(dispatchers) {
    /**
     * Only params.value is passed on; this method does no comparison with the current passcode.
     */
    override suspend fun run(params: Passcode) {
        userLocalDataSource.updatePasscode(params.value)
    }
}
