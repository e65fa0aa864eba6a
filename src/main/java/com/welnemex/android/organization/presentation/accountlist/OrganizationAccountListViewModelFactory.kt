/*
 * Supplies view model factories for the account list, binding each to an organization and user
 * while sharing one use case.
 */
package com.welnemex.android.organization.presentation.accountlist

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider

class OrganizationAccountListViewModelFactory(
    private val getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call yields a new factory; the view model it builds starts loading as soon as it is
     * created.
     */
    fun create(organizationId: OrganizationId, userId: UserId): ViewModelProvider.Factory = viewModelFactory {
        OrganizationAccountListViewModel(organizationId, userId, getOrganizationUserAccountsUseCase)
    }
}
