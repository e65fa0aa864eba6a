/*
 * Declares the organization requests the app makes, each suspending and returning either the
 * requested data or the single failure value.
 */
package com.welnemex.android.organization.network

import arrow.core.Either
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

interface OrganizationNetworkService {
    suspend fun getOrganizationUsers(organizationId: OrganizationId): Either<Failure, List<OrganizationUser>>

    suspend fun getOrganizationUserAccounts(organizationId: OrganizationId, userId: UserId): Either<Failure, OrganizationUserAccounts>

    suspend fun getOrganizationSummary(organizationId: OrganizationId): Either<Failure, OrganizationSummary>

    suspend fun getOrganizationUserEntitlements(organizationId: OrganizationId, userId: UserId): Either<Failure, List<EntitlementGroup>>

    /**
     * Same result shape as the user-wide entitlements call, narrowed to one account of that user.
     */
    suspend fun getOrganizationUserAccountEntitlements(
        organizationId: OrganizationId,
        userId: UserId,
        accountId: OrganizationAccountId,
    ): Either<Failure, List<EntitlementGroup>>

    /**
     * An object with no fields, so a failure tells the caller only that the request failed, never
     * why.
     */
    object Failure
}
