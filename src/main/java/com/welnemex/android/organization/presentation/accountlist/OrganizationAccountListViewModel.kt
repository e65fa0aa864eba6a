/*
 * Feeds the shared list view model with one user's accounts, loading them as soon as it is
 * created.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.presentation.OrganizationListViewModel
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The organization's accounts that one of its users may reach.
 */
class OrganizationAccountListViewModel(
    private val organizationId: OrganizationId,
    private val userId: UserId,
    private val getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
) : OrganizationListViewModel<OrganizationAccount>() {

    init {
        loadItems()
    }

    /**
     * A success keeps only the accounts, dropping the user id; a failure passes through unchanged.
     */
    override suspend fun load() =
        getOrganizationUserAccountsUseCase.run(organizationId, userId).map { it.accounts }
}
