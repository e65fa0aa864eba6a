package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.UserActivityRequest
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case responsible for posting user activity data.
 *
 * @param api An API definition for user API requests.
 * @param errorHandler An instance of [DefaultApiErrorHandler] that handles responses other than 204.
 */
class PostUserActivityUseCase(
	private val api: UserApi,
	private val errorHandler: DefaultApiErrorHandler,
	dispatchers: DispatcherProvider
) : SingleUseCase<UserActivityRequest, Unit>(dispatchers) {
	override suspend fun run(params: UserActivityRequest) {
		val response = api.postUserActivity(params).await()
		// Only 204 is treated as accepted; any other code is passed to errorHandler, and no return
		// value reports the outcome to the caller.
		if (response.code != 204) {
			errorHandler.handleResponse(response)
		}
	}
}
