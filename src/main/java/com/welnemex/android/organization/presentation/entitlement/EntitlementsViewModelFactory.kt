/*
 * Builds view model factories for entitlement screens, passing both entitlement use cases to every
 * view model so it can pick the request itself.
 */
package com.welnemex.android.organization.presentation.entitlement

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * Holds nothing but the two use cases, so one instance can make factories for any number of
 * screens.
 */
class EntitlementsViewModelFactory(
    private val getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
    private val getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
) {
    /**
     * Leaving out the account id gives the organization-wide view; passing one limits the view
     * model to that account's entitlements.
     */
    fun create(organizationId: OrganizationId, userId: UserId, accountId: OrganizationAccountId? = null): ViewModelProvider.Factory =
        viewModelFactory {
            EntitlementsViewModel(
                organizationId,
                userId,
                accountId,
                getOrganizationUserEntitlementsUseCase,
                getOrganizationUserAccountEntitlementsUseCase,
            )
        }
}
