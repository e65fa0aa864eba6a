/*
 * Drives the support screen. On creation it starts a sync of institution details and subscribes to
 * the primary institution and to the institution details, merging each emission into one view
 * state with copy. Primary-institution emissions set the contact and card fields, while details
 * results set only the agent section. Click handlers read the current state and push a navigation
 * event; the email and call clicks do nothing while their value is null. On clearing, three use
 * cases are cleared; the primary-institution observation is instead handed this view model through
 * observeWithViewModel.
 */
package com.welnemex.grip.support.presentation

import androidx.lifecycle.ViewModel

import arrow.core.toOption

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse_FailedToGetInstitutionDetails
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse_InstitutionDetails
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse_NoInstitutionDetails
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.grip.support.navigation.SupportNavigation

class SupportViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val dispatchers: DispatcherProvider,
    darkModeDetector: DarkModeDetector
) : ViewModel(),
    OptionSideEffects {

    /**
     * Starting state before any emission: agents show Loading, the contact fields are null, and
     * the conversations and locations cards are off. The dark-mode check is stored as a function
     * reference, so it is evaluated each time it is called, not once here.
     */
    private val modelState = NonNullMutableLiveData(
        SupportViewState(
            conversationsCardEnabled = false,
            agentDetailsState = AgentDetailsState.Loading,
            contactEmail = null,
            phoneNumber = null,
            contactHtml = null,
            showLocationsCard = false,
            darkModeDetector = darkModeDetector::isDarkModeEnabled
        )
    )

    /**
     * Exposes the same instance, so observers see every update made through modelState.
     */
    val viewState = modelState
    /**
     * Navigation goes through SingleLiveEvent rather than the view state, so a click's destination
     * is sent as an event instead of being kept as part of the screen state.
     */
    val navigation = SingleLiveEvent<SupportNavigation>()

    /**
     * The sync starts before the observers subscribe. The agent section stays Loading until the
     * details observer receives a result that is not NoInstitutionDetails.
     */
    init {
        syncInstitutionDetails()
        observePrimaryInstitution()
        observeInstitutionDetails()
    }

    private fun observePrimaryInstitution() {
        observePrimaryInstitutionUseCase.observe()
            .observeWithViewModel(this, dispatchers) { institution ->
                val conversationsEnabled = institution.abilities.conversationsEnabled
                // Each update copies the current state, so the agentDetailsState set by the
                // details observer is kept.
                modelState.update {
                    it.copy(
                        conversationsCardEnabled = conversationsEnabled,
                        // The contact e-mail is only offered when conversations are disabled
                        contactEmail = if (conversationsEnabled) {
                            null
                        } else {
                            institution.contactEmail
                        },
                        phoneNumber = institution.phoneNumber,
                        contactHtml = institution.contactHtml.orNull(),
                        showLocationsCard = true
                    )
                }
            }
    }

    /**
     * Maps each details result onto the agent section. A failure becomes Error, details become
     * Loaded with the agents, reply message, hours message and business-hours flag, and
     * NoInstitutionDetails maps to null.
     */
    private fun observeInstitutionDetails() {
        observeInstitutionDetailsUseCase
            .execute { result ->
                val agentDetailsState = when (result) {
                    is InstitutionDetailsResponse_FailedToGetInstitutionDetails -> {
                        AgentDetailsState.Error
                    }
                    is InstitutionDetailsResponse_NoInstitutionDetails -> null
                    is InstitutionDetailsResponse_InstitutionDetails -> AgentDetailsState.Loaded(
                        AgentsEmptyStateViewState(
                            agents = result.value.agents,
                            replyMessage = result.value.replyMessage,
                            hoursMessage = result.value.hoursMessage,
                            duringBusinessHours = result.value.duringBusinessHours
                        )
                    )
                }
                // A null result is skipped rather than written, so NoInstitutionDetails leaves the
                // previous agent state (for example Loading or an earlier Loaded) as it was.
                agentDetailsState.toOption().runIfSome { state ->
                    modelState.update { it.copy(agentDetailsState = state) }
                }
            }
    }

    private fun syncInstitutionDetails() {
        syncInstitutionDetailsUseCase.execute()
    }

    /**
     * Navigation happens only when the use case delivers its result to the callback, and that
     * result is carried into the Conversations destination.
     */
    fun onConversationsCardClicked() {
        createNewConversationUseCase.execute {
            navigation.value = SupportNavigation.Conversations(it)
        }
    }

    fun onLocationsCardClicked() {
        navigation.value = SupportNavigation.Locations
    }

    /**
     * The email is null whenever conversations are enabled, so in that case this click does
     * nothing.
     */
    fun onEmailCardClicked() {
        modelState.value.contactEmail?.let {
            navigation.value = SupportNavigation.Email(it)
        }
    }

    /**
     * Does nothing while phoneNumber is null, as it is before the first primary-institution
     * emission.
     */
    fun onCallCardClicked() {
        modelState.value.phoneNumber?.let {
            navigation.value = SupportNavigation.Call(it)
        }
    }

    /**
     * Clears the three use cases this view model runs. The primary-institution observation is not
     * cleared here because it was given this view model through observeWithViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        syncInstitutionDetailsUseCase.clear()
        observeInstitutionDetailsUseCase.clear()
        createNewConversationUseCase.clear()
    }
}
