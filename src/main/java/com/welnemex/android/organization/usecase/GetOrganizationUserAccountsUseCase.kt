/*
 * Wraps the single request for the accounts a user may reach inside an organization, and returns
 * the service's Either unchanged.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The accounts of the organization that one of its users may reach, fetched on the io dispatcher.
 */
class GetOrganizationUserAccountsUseCase(
    private val organizationNetworkService: OrganizationNetworkService,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Suspends until the request finishes. The caller's dispatcher does not matter because
     * withContext moves the call, and a failure comes back as Left.
     */
    suspend fun run(organizationId: OrganizationId, userId: UserId): Either<OrganizationNetworkService.Failure, OrganizationUserAccounts> =
        withContext(dispatchers.io) { organizationNetworkService.getOrganizationUserAccounts(organizationId, userId) }
}
