/*
 * Loads one user's entitlement groups into the shared list state, choosing the request by whether
 * an account was given. The choice is fixed at construction, so a retry repeats the same request.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.presentation.OrganizationListViewModel
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * One user's entitlements: across the organization, or on [accountId] when one is given.
 */
class EntitlementsViewModel(
    private val organizationId: OrganizationId,
    private val userId: UserId,
    private val accountId: OrganizationAccountId?,
    private val getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
    private val getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
) : OrganizationListViewModel<EntitlementGroup>() {

    /**
     * Runs after the constructor properties are assigned, so load sees the account id the view
     * model was built with.
     */
    init {
        loadItems()
    }

    /**
     * For example, a null account id asks for the user's organization-wide entitlements; an
     * account's id asks for the groups on that account only.
     */
    override suspend fun load() =
        if (accountId == null) {
            getOrganizationUserEntitlementsUseCase.run(organizationId, userId)
        } else {
            getOrganizationUserAccountEntitlementsUseCase.run(organizationId, userId, accountId)
        }
}
