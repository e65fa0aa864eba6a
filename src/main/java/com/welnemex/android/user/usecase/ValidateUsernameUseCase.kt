/*
 * Validates a username by passing the given string straight to UsernameNetworkService and
 * returning its result. The dispatchers are handed to the SingleUseCase base, which decides how
 * run is invoked.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ValidateUsernameUseCase(
    val service: UsernameNetworkService,
    val dispatchers: DispatcherProvider
) : SingleUseCase<String, ValidateUsernameResult>(dispatchers) {

    override suspend fun run(params: String): ValidateUsernameResult = service.validateUsername(params)
}
