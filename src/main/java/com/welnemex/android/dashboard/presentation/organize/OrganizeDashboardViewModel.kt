/*
 * Holds the organize flow's dashboard edits. init reads the user's configuration once and keeps
 * following the offered cards; addCard edits the configuration held in the view state, and save
 * sends it. Results go out as the one-shot saved or saveFailed events, after isSaving is cleared.
 * addCard and save do nothing until the configuration has loaded.
 */
package com.welnemex.android.dashboard.presentation.organize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the user's dashboard for the organize flow; the screens of the flow share it. The
 * configuration is read once, so edits are not overwritten by later syncs, and sent with [save].
 */
class OrganizeDashboardViewModel(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no configuration, no offered cards and nothing saving.
     */
    val viewState = NonNullMutableLiveData(OrganizeDashboardViewState(null, emptyList(), false))

    /** Sent once the configuration is saved: the flow can close. */
    val saved = SingleLiveEvent<Unit>()

    /** Sent when the server refused the configuration. */
    val saveFailed = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            // The read runs on the io dispatcher; the state update after it runs back in
            // viewModelScope's context.
            val configuration = withContext(dispatchers.io) {
                observeUserDashboardConfigurationUseCase.observe().first()
            }
            viewState.update { it.copy(configuration = configuration) }
        }
        // Unlike the configuration, the offered cards keep updating for as long as the
        // subscription lasts.
        observeAvailableDashboardCardsUseCase.observe().observeWithViewModel(this, dispatchers) { cards ->
            viewState.update { it.copy(availableCards = cards) }
        }
    }

    /** Puts the card at the end of the dashboard, at its default size. */
    fun addCard(card: DashboardCard) {
        viewState.update { state ->
            val configuration = state.configuration ?: return@update state
            // A card already present with the same id leaves the state unchanged, so adding it
            // twice does not duplicate it.
            if (configuration.cards.any { it.card.id == card.id }) return@update state
            state.copy(
                configuration = configuration.copy(
                    cards = configuration.cards + UserDashboardCardConfiguration(card, card.defaultSize)
                )
            )
        }
    }

    fun save() {
        // The configuration is captured here, so edits made while the save is running are not
        // sent.
        val configuration = viewState.value.configuration ?: return
        viewState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                // Ad cards are dropped before sending, and each card is reduced to its id and
                // size; account mode and the shift flag go as they are.
                updateUserDashboardConfigurationUseCase.run(
                    DashboardConfiguration(
                        cards = configuration.cards
                            .filter { it.card.type != DashboardCardType.AD }
                            .map { DashboardCardConfiguration(it.card.id, it.size) },
                        accountMode = configuration.accountMode,
                        shiftLastPositionRight = configuration.shiftLastPositionRight,
                    )
                )
            }
            // isSaving is cleared for both results, before the event goes out.
            viewState.update { it.copy(isSaving = false) }
            when (result) {
                UpdateUserDashboardConfigurationUseCase.Result.SUCCESS -> saved.call()
                UpdateUserDashboardConfigurationUseCase.Result.FAILURE -> saveFailed.call()
            }
        }
    }
}
