/*
 * Keeps the view state of one organization user's overview, which joins the user from the given
 * flow with the organization's stored summary. Both collections run in viewModelScope and start
 * from init. The user collector writes the user field. The summary collector writes the summary
 * state, and onRetryOrganizationSummary can restart it. Once a user has been shown, a null from
 * the user flow fires userNotFound.
 */
package com.welnemex.android.organization.presentation.useroverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * One user of the organization with the organization's summary. Once the user was shown, a user
 * the list no longer holds (removed, or filtered out) ends the screen through [userNotFound].
 */
class UserOverviewViewModel(
    private val user: Flow<OrganizationUser?>,
    private val organizationId: OrganizationId,
    private val observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * The state starts with no user and a Loading summary, so the screen has a state before either
     * flow emits.
     */
    val viewState = NonNullMutableLiveData(
        UserOverviewViewState(user = null, organizationSummaryViewState = UserOverviewOrganizationSummaryViewState.Loading)
    )
    val navigation = NavigationLiveEvent()
    val userNotFound = SingleLiveEvent<Unit>()

    /**
     * Holds the running summary collection so that a retry can cancel it before it starts another.
     */
    private var summaryJob: Job? = null

    init {
        viewModelScope.launch {
            user.collect { user ->
                if (user == null) {
                    // A null that comes before any user has been shown changes nothing. A null
                    // after a user was shown keeps the last user in the state and fires the event.
                    if (viewState.value.user != null) userNotFound.call()
                } else {
                    viewState.applyUpdate { copy(user = user) }
                }
            }
        }
        observeOrganizationSummary()
    }

    fun onRetryOrganizationSummary() {
        observeOrganizationSummary()
    }

    private fun observeOrganizationSummary() {
        // Cancelling the previous collector first leaves only one collector running, so an old
        // emission cannot overwrite the Loading state set below.
        summaryJob?.cancel()
        viewState.applyUpdate { copy(organizationSummaryViewState = UserOverviewOrganizationSummaryViewState.Loading) }
        summaryJob = viewModelScope.launch {
            // The stored summary is read on the io dispatcher. Each emission replaces the summary
            // state, so a later stored summary turns FailedToLoad into Loaded without a retry.
            observeOrganizationSummaryUseCase.observe(organizationId).flowOn(dispatchers.io).collect { summary ->
                viewState.applyUpdate {
                    copy(
                        organizationSummaryViewState = if (summary == null) {
                            UserOverviewOrganizationSummaryViewState.FailedToLoad
                        } else {
                            UserOverviewOrganizationSummaryViewState.Loaded(summary)
                        }
                    )
                }
            }
        }
    }
}
