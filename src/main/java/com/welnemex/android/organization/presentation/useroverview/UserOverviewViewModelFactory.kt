/*
 * Builds a ViewModelProvider.Factory for each user overview screen. It holds the summary use case
 * and dispatchers, and each create call adds the user flow and organization id.
 */
package com.welnemex.android.organization.presentation.useroverview

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow

class UserOverviewViewModelFactory(
    private val observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The user comes in as a flow, not a single value. This lets the view model follow changes to
     * the user and notice when the user is gone.
     */
    fun create(user: Flow<OrganizationUser?>, organizationId: OrganizationId): ViewModelProvider.Factory = viewModelFactory {
        UserOverviewViewModel(user, organizationId, observeOrganizationSummaryUseCase, dispatchers)
    }
}
