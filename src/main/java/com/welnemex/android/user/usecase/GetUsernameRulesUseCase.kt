/*
 * Fetches the username rules from the username network service, giving either a Failure or the
 * rules as a list of strings.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either

import com.welnemex.android.user.network.Failure
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetUsernameRulesUseCase(
	val service: UsernameNetworkService,
	val dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, Either<Failure, List<String>>>(dispatchers) {
	override suspend fun run(params: Unit) = service.getUsernameRules()
}
