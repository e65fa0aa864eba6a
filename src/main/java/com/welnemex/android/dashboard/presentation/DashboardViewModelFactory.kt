/*
 * Holds the dependencies a dashboard view model needs and turns them into a
 * ViewModelProvider.Factory that builds DashboardViewModel. The constructor receives every use
 * case plus the dispatcher provider once. create() then passes each one unchanged into the view
 * model. Any view model built from one factory instance therefore gets the same use case objects
 * this class was given.
 */
package com.welnemex.android.dashboard.presentation

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

/**
 * Every field here exists only to be forwarded. Adding a parameter to DashboardViewModel needs a
 * matching constructor parameter here and a matching argument in create().
 */
class DashboardViewModelFactory(
    private val observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
    private val observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
    private val updateCardStatusUseCase: UpdateCardStatusUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call wraps a new builder lambda. The lambda captures this object's fields, so it reads
     * the stored references rather than copies made at call time.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        // Named arguments keep the mapping correct even if either constructor's parameter order
        // changes.
        DashboardViewModel(
            observeDashboardHeaderViewStateUseCase = observeDashboardHeaderViewStateUseCase,
            observeDashboardListViewStateUseCase = observeDashboardListViewStateUseCase,
            updateUserDashboardConfigurationUseCase = updateUserDashboardConfigurationUseCase,
            createNewConversationUseCase = createNewConversationUseCase,
            reportMarketingClickthroughUseCase = reportMarketingClickthroughUseCase,
            updateCardStatusUseCase = updateCardStatusUseCase,
            getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            profilePhotoInfoUseCase = profilePhotoInfoUseCase,
            dispatchers = dispatchers,
        )
    }
}
