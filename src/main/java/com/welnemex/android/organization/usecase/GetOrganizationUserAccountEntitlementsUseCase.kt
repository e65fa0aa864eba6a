/*
 * Wraps one network request, the entitlement groups a user holds on a single organization account.
 * Callers get either the network failure or the groups and do not have to pick a dispatcher.
 */
package com.welnemex.android.organization.usecase

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * One user's entitlements on one of the organization's accounts, fetched on the io dispatcher.
 */
class GetOrganizationUserAccountEntitlementsUseCase(
    private val organizationNetworkService: OrganizationNetworkService,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Callers can call this from the main thread. withContext runs the request off that thread,
     * and the caller resumes on its own context; a failed request comes back as the Left value.
     */
    suspend fun run(
        organizationId: OrganizationId,
        userId: UserId,
        accountId: OrganizationAccountId,
    ): Either<OrganizationNetworkService.Failure, List<EntitlementGroup>> =
        withContext(dispatchers.io) {
            // The result is passed back as the service gives it, with no mapping or caching.
            organizationNetworkService.getOrganizationUserAccountEntitlements(organizationId, userId, accountId)
        }
}
