/*
 * Builds the dashboard screen state by merging four observed streams into one state object and
 * turns user actions into use-case calls and one-shot navigation events. The header, list and
 * primary-institution streams each fill their own fields of viewState through update and copy, so
 * one stream's emission keeps the others' fields; profile photo info goes to its own LiveData.
 * Configuration changes read the current cards and account mode back out of viewState, so the
 * header stream must have emitted before any change is saved. Use cases driven by callbacks are
 * cleared in onCleared.
 */
package com.welnemex.android.dashboard.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.user.usecase.ProfilePhotoInfo
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The header, institution and profile-photo use cases are only used in init, where they are bound
 * to this view model through observeWithViewModel; the list use case keeps its own subscription
 * and is cleared in onCleared.
 */
internal class DashboardViewModel(
    observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
    private val observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
    internal val updateCardStatusUseCase: UpdateCardStatusUseCase,
    internal val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Holds placeholders until the streams emit: no cards, a Loading greeting and every sync
     * status UPDATED.
     */
    val viewState = NonNullMutableLiveData(
        DashboardViewState(
            "",
            null,
            emptyList(),
            DashboardGreeting.Loading,
            false,
            false,
            false,
            true,
            SyncStatuses(
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED,
                SyncStatus.UPDATED
            ),
            null,
            false,
            null,
            false,
            false,
            null
        )
    )
    val dismissCardMenuSheet = SingleLiveEvent<Unit>()
    /**
     * Carries the configuration that failed to save, so the UI can hand it back to
     * onRetryUpdateConfiguration.
     */
    val showErrorSnackbarForFailedConfiguration = SingleLiveEvent<DashboardConfiguration>()
    /**
     * True only while updateUserDashboardConfigurationUseCase runs.
     */
    val isUpdatingConfiguration = NonNullMutableLiveData(false)
    val profilePhotoInfo = MutableLiveData<ProfilePhotoInfo>()
    val navigateToConversationEvent = SingleLiveEvent<ConversationId>()
    val navigateToSupportEmail = SingleLiveEvent<String>()
    /**
     * Pair of the institution link title and its resolved URL, for links that need the JavaScript
     * bridge.
     */
    val navigateToJavascriptBridgeWebview = SingleLiveEvent<Pair<String, String>>()
    /**
     * Same title and URL pair, for links opened without the bridge.
     */
    val navigateToCustomTab = SingleLiveEvent<Pair<String, String>>()

    /**
     * Used as the refresh trigger handed to the list use case; getNewPluginUrl() counts it up, as a
     * state flow passes on no value equal to its last.
     */
    private val pluginCardRefresher = MutableStateFlow(0)

    /**
     * Cleared in onCleared after the use cases.
     */
    val disposables = CompositeDisposable()

    init {
        // Each header emission replaces only the header fields, including accountViewState, which
        // currentConfiguration needs.
        observeDashboardHeaderViewStateUseCase.observe().observeWithViewModel(this, dispatchers) { headerViewState ->
            viewState.update {
                it.copy(
                    accountViewState = headerViewState.accountViewState,
                    greeting = DashboardGreeting.forNames(headerViewState.user.preferredName, headerViewState.user.firstName),
                    addConnectionEnabled = headerViewState.addConnectionEnabled,
                    switchUserEnabled = headerViewState.switchUserEnabled,
                    syncStatuses = headerViewState.syncStatuses,
                    requiresUserProfile = headerViewState.requiresUserProfile
                )
            }
        }

        profilePhotoInfoUseCase.observe().observeWithViewModel(this, dispatchers) {
            profilePhotoInfo.value = it
        }

        // Empty ad cards are dropped before they reach the state, so the UI and
        // currentConfiguration never see them.
        observeDashboardListViewStateUseCase.observe(
            ObserveDashboardListViewStateUseCase.Params(pluginCardRefresher)
        ) { listViewState ->
            viewState.update {
                it.copy(
                    dashboardCards = listViewState.dashboardCards.filterEmptyAds(),
                    shiftLastPositionRight = listViewState.shiftLastPositionRight,
                    isDefaultConfig = listViewState.isDefaultConfig
                )
            }
        }

        // Supplies conversationsEnabled and contactEmail, which onSendMessage uses to choose
        // between a conversation and an email.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update {
                it.copy(
                    institutionName = institution.name,
                    conversationsEnabled = institution.conversationsEnabled,
                    contactEmail = institution.contactEmail,
                    rdcProvider = institution.abilities.rdcProvider
                )
            }
        }
    }

    fun getNewPluginUrl() {
        // Each call moves the value to a new number, for example 0 to 1, so the flow emits and the
        // list use case gets a fresh plugin URL.
        pluginCardRefresher.value++
    }

    fun onAccountModeSelected(mode: DashboardAccountMode) {
        viewModelScope.launch {
            // The current configuration is read inside the coroutine, so it reflects the state
            // when the coroutine runs.
            updateConfiguration(currentConfiguration().copy(accountMode = mode))
        }
    }

    fun onCardSizeSelected(id: DashboardCardId, size: DashboardCardSize) {
        viewModelScope.launch {
            with(currentConfiguration()) {
                // Only the card with a matching id changes size. If no card matches, the result
                // equals the current configuration and updateConfiguration returns without saving.
                val updatedCards: List<DashboardCardConfiguration> = this.cards.map { card ->
                    if (card.id == id) {
                        card.copy(size = size)
                    } else {
                        card
                    }
                }

                updateConfiguration(copy(cards = updatedCards))
            }
        }
    }

    /**
     * Returns the Job so a caller can wait for the retry or cancel it.
     */
    fun onRetryUpdateConfiguration(updatedConfiguration: DashboardConfiguration): Job =
        viewModelScope.launch { updateConfiguration(updatedConfiguration) }

    private suspend fun updateConfiguration(updatedConfiguration: DashboardConfiguration) {
        // DashboardConfiguration supports copy, so this is structural equality: the same cards in
        // the same order, with the same mode and flags, counts as unchanged.
        if (updatedConfiguration == currentConfiguration()) {
            // Nothing to save when the configuration is unchanged
            return
        }

        // The progress flag is raised before switching to the io dispatcher and lowered after the
        // call returns, whatever the result.
        isUpdatingConfiguration.update { true }

        Logs.pushMessageOnQueue("dashboardClassCast", "User updating single dashboard card configuration")
        val result = withContext(dispatchers.io) {
            updateUserDashboardConfigurationUseCase.run(
                updatedConfiguration
            )
        }

        isUpdatingConfiguration.update { false }

        // On SUCCESS the card menu sheet is closed. On FAILURE the attempted configuration is sent
        // for a retry snackbar. Any other result emits nothing and leaves the sheet open.
        when (result) {
            UpdateUserDashboardConfigurationUseCase.Result.SUCCESS -> dismissCardMenuSheet.call()
            UpdateUserDashboardConfigurationUseCase.Result.FAILURE -> {
                showErrorSnackbarForFailedConfiguration.value = updatedConfiguration
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the saved configuration from what is on screen, keeping only the id and size of
     * each card and keeping their order. For example, cards A (small), an ad, B (large) give [A
     * small, B large]. The !! throws if the header stream has not yet set accountViewState.
     */
    private fun currentConfiguration(): DashboardConfiguration {
        val viewState = viewState.value
        return DashboardConfiguration(
            cards = viewState.dashboardCards
                .filterNot { it.config.card.type == DashboardCardType.AD }
                .map { DashboardCardConfiguration(it.config.card.id, it.config.size) },
            accountMode = viewState.accountViewState!!.mode,
            shiftLastPositionRight = viewState.shiftLastPositionRight,
            isDefaultConfig = viewState.isDefaultConfig
        )
    }

    fun onSendMessage() {
        val viewState = viewState.value
        // When conversations are disabled and no contact email is known, the method returns
        // without any event.
        if (viewState.conversationsEnabled) {
            startNewConversation()
        } else {
            sendSupportEmail(viewState.contactEmail ?: return)
        }
    }

    private fun startNewConversation() {
        // The new conversation id from the callback is published as a one-shot navigation event.
        createNewConversationUseCase.execute(Unit) {
            navigateToConversationEvent.value = it
        }
    }

    private fun sendSupportEmail(emailAddress: String) {
        navigateToSupportEmail.value = emailAddress
    }

    fun reportAdClickthrough(token: String) {
        // The empty callback ignores whatever result the use case reports.
        reportMarketingClickthroughUseCase.execute(token) {}
    }

    fun onCardToggled(cardId: CardId, cardType: CardType, currentlyActive: Boolean) {
        // The new status is the opposite of the current one: an active card is set to OFF, an
        // inactive one to ON. The result of the call is not used.
        val newStatus = if (currentlyActive) CardStatus.OFF else CardStatus.ON
        viewModelScope.launch {
            withContext(dispatchers.io) { updateCardStatusUseCase.run(cardId, cardType, newStatus) }
        }
    }

    fun onInstitutionLinkSelected(institutionLink: InstitutionLink) {
        viewModelScope.launch {
            // The loading flag is set before the URL is fetched, and both branches of the Either
            // below clear it.
            viewState.update { it.copy(loadingInstitutionLink = true) }
            withContext(dispatchers.io) { getInstitutionLinkUrlUseCase.run(institutionLink) }.let { either ->
                when (either) {
                    is Either.Right -> {
                        val url = either.value
                        viewState.update { it.copy(loadingInstitutionLink = false) }

                        // The link decides whether it opens in the JavaScript bridge webview or in
                        // a custom tab, and both events carry the same title and URL pair.
                        if (institutionLink.requiresJavascriptBridge()) {
                            navigateToJavascriptBridgeWebview.value = institutionLink.title to url
                        } else {
                            navigateToCustomTab.value = institutionLink.title to url
                        }
                    }
                    is Either.Left -> viewState.update {
                        it.copy(loadingInstitutionLink = false, institutionLinkFailed = true)
                    }
                }
            }
        }
    }

    /**
     * Clicking the dialog has the same effect as cancelling it: the failure flag is cleared.
     */
    fun onDialogClicked() {
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(institutionLinkFailed = false) }
    }

    /**
     * Only empty ads are removed; ad cards with content stay in the list and are skipped only when
     * the configuration is built.
     */
    internal fun List<DashboardCardViewState>.filterEmptyAds(): List<DashboardCardViewState> =
        filterNot { it is DashboardCardViewState.Ad.Empty }

    /**
     * Clears the three use cases that deliver results through callbacks, then the disposables.
     */
    override fun onCleared() {
        super.onCleared()

        observeDashboardListViewStateUseCase.clear()
        createNewConversationUseCase.clear()
        reportMarketingClickthroughUseCase.clear()

        disposables.clear()
    }
}
