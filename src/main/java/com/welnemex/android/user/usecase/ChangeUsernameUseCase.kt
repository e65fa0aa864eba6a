/*
 * Changes the username by passing the given string straight to the username network service and
 * returning its result unchanged.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ChangeUsernameUseCase(
	val service: UsernameNetworkService,
	val dispatchers: DispatcherProvider,
) : SingleUseCase<String, ChangeUsernameResult>(dispatchers) {
	override suspend fun run(params: String) = service.changeUsername(params)
}
