/*
 * Builds a ViewModelProvider.Factory for the user list of one organization. Every factory that
 * this class returns shares the one users use case that the class holds.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider

class OrganizationUsersViewModelFactory(
    private val getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new factory bound to organizationId. Only the organization id and the
     * use case reach the view model's constructor.
     */
    fun create(organizationId: OrganizationId): ViewModelProvider.Factory = viewModelFactory {
        OrganizationUsersViewModel(organizationId, getOrganizationUsersUseCase)
    }
}
