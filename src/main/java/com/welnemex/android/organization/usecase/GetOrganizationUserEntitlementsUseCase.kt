/*
 * Wraps the request for a user's entitlement groups across the whole organization, as opposed to
 * those on one account.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * One user's entitlements across the organization, fetched on the io dispatcher.
 */
class GetOrganizationUserEntitlementsUseCase(
    private val organizationNetworkService: OrganizationNetworkService,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Callers can call this from the main thread. The result is either the service failure or the
     * list of groups, exactly as the service returns it.
     */
    suspend fun run(organizationId: OrganizationId, userId: UserId): Either<OrganizationNetworkService.Failure, List<EntitlementGroup>> =
        withContext(dispatchers.io) { organizationNetworkService.getOrganizationUserEntitlements(organizationId, userId) }
}
