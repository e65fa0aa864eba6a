/*
 * Wraps the request for an organization's full user list. The list view model relies on it through
 * its factory.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The organization's users, fetched on the io dispatcher.
 */
class GetOrganizationUsersUseCase(
    private val organizationNetworkService: OrganizationNetworkService,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Returns the service's Either unchanged. Network failures come back as Left, and the users
     * come back as Right.
     */
    suspend fun run(organizationId: OrganizationId): Either<OrganizationNetworkService.Failure, List<OrganizationUser>> =
        withContext(dispatchers.io) { organizationNetworkService.getOrganizationUsers(organizationId) }
}
