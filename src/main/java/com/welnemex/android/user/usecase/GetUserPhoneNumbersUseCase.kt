/*
 * Reads the required current user, wraps its welnemexId in a UserId and asks the profile network
 * service for that user's phone numbers, returning either a UserProfileError or a non-empty list.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import arrow.core.NonEmptyList

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case responsible for fetching the phone numbers associated with the current user.
 */
class GetUserPhoneNumbersUseCase(
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, Either<UserProfileError, NonEmptyList<UserPhoneNumber>>>(dispatchers) {
    /**
     * The block passed to run is the standard-library scope function, so this is not a recursive
     * call.
     */
    override suspend fun run(params: Unit) = run {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        service.getUserPhoneNumbers(userId)
    }
}
