/*
 * Fetches two-factor enrollments from the network service and maps the service's result cases one
 * to one onto this use case's own Result type. On success the fetched enrollments are also written
 * into the repository's enrollments value, so later reads see the latest data. Every other case
 * returns without touching the stored value.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import arrow.core.toOption
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetTwoFactorEnrollmentsUseCase(
    private val twoFactorService: TwoFactorNetworkService,
    private val repository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<Unit, GetTwoFactorEnrollmentsUseCase.Result>(dispatcherProvider) {

    override suspend fun run(
        params: Unit
    ): Result =
        twoFactorService
            .retrieveEnrollments()
            .let { networkResult ->
                when (networkResult) {
                    is GetTwoFactorEnrollmentsResult.Success ->
                        networkResult
                            .enrollments
                            .apply {
                                // The cache is written inside apply, before wrapping in Success,
                                // so the stored value is set by the time a caller receives the
                                // result.
                                repository.enrollments.value = this.toOption()
                            }
                            .let(Result::Success)
                    // The remaining branches are stateless objects, so each maps directly to its
                    // counterpart, and the when must cover every service result case.
                    GetTwoFactorEnrollmentsResult.NoEnrolledInfo -> Result.NoEnrolledInfo
                    GetTwoFactorEnrollmentsResult.DoSError -> Result.DoSError
                    GetTwoFactorEnrollmentsResult.GenericFailure -> Result.GenericFailure
                    GetTwoFactorEnrollmentsResult.UnauthorizedUser -> Result.UnauthorizedUser
                }
            }

    /**
     * Mirrors the network result cases so callers depend on this use case rather than on the
     * service's types. Only Success carries data.
     */
    sealed class Result {
        data class Success(val enrollments: TwoFactorEnrollments) : Result()
        object NoEnrolledInfo : Result()
        object DoSError : Result()
        object GenericFailure : Result()
        object UnauthorizedUser : Result()
    }
}
