package com.welnemex.grip.navigation.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.common.ui.CollapsibleNavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.message.MessageItemId
import com.welnemex.android.message.MessageItemId_alertId
import com.welnemex.android.message.MessageItemId_conversationId
import com.welnemex.android.message.MessageItemId_messageId
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.grip.navigation.dsl.AppDestinations
import io.reactivex.disposables.CompositeDisposable
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class BaseNavigationDrawerViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    userRepository: UserRepository,
    localUserId: UUID,
    observeMessagesUseCase: ObserveMessagesUseCase,
    private val syncMessagesUseCase: SyncMessagesUseCase,
    private val syncAlertsUseCase: SyncAlertsUseCase,
    observeAlertsUseCase: ObserveAlertsUseCase,
    observeUnreadMessageCount: ObserveUnreadMessageCountUseCase,
    private val schedulers: SchedulerProvider,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
    private val syncConversationUseCase: SyncConversationUseCase,
    private val conversationLocalDataSource: ConversationLocalDataSource,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val getInstitutionLinkCardsUseCase: GetInstitutionLinkCardsUseCase,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val syncInstitution: SyncInstitution,
    private val dispatchers: DispatcherProvider,
    developerOptionsManager: DeveloperOptionsManager
) : ViewModel(), NavigationDrawerViewModel {

    /**
     * The initial state has no items, no selection and every flag false. It holds until the
     * combined flows first emit.
     */
    private val modelState = NonNullMutableLiveData(
        NavigationDrawerModelState(
            emptyList(),
            emptyList(),
            false,
            null,
            null,
            null,
            false,
            null,
            false,
            false
        )
    )

    override val navigateToMessageItem = SingleLiveEvent<MessageItemId>()
    override val navigateToCardSelectionForInstitutionLink =
        SingleLiveEvent<Pair<InstitutionLink, List<InstitutionLinkCard>>>()
    override val showFailedAttachmentUploads = SingleLiveEvent<List<Attachment>>()
    override val showProgressForDeepLink = SingleLiveEvent<Unit>()
    override val dismissProgressForDeepLink = SingleLiveEvent<Unit>()
    override val showErrorSnackbarForDeepLink = SingleLiveEvent<Unit>()
    override val launchInstitutionLinkUrl = SingleLiveEvent<Pair<String, String>>()
    override val navigateToInstitutionLinkUrl = SingleLiveEvent<Pair<String, String>>()
    override val navigation = NavigationLiveEvent()
    override val viewState: NonNullMutableLiveData<NavigationDrawerModelState> = modelState
    override val drawerState = NonNullMutableLiveData(DrawerState.CLOSED)

    private val disposable = CompositeDisposable()

    init {
        viewModelScope.launch {
            // combine emits nothing until all five flows have emitted at least once. After that,
            // any single emission rebuilds the whole drawer state from the latest value of each.
            combine(
                observePrimaryInstitutionUseCase.observe(),
                observeMessagesUseCase.observeUnreadCount(),
                observeAlertsUseCase.observeUnreadCount(),
                observeUnreadMessageCount.observe(),
                userRepository.observeSignedInUsers()
            ) { institution, unreadMessagesCount, unreadAlertsCount, unreadConversationsCount, users ->
                performUpdateState(
                    institution,
                    unreadMessagesCount,
                    unreadAlertsCount,
                    unreadConversationsCount,
                    Option.fromNullable(users.firstOrNull { it.localId == localUserId }),
                    users.size > 1
                )
            }.collect { update -> performUpdate(update) }
        }

        observeFailedAttachmentsUseCase.observe()
            .observeWithViewModel(this, dispatchers) { attachments ->
                if (attachments.isNotEmpty()) {
                    // Empty emissions are ignored, so the failed-upload prompt only appears when
                    // there is something to show.
                    showFailedAttachmentUploads.value = attachments
                }
            }

        developerOptionsManager.observeDeveloperOptionsEnabled()
            .observeWithViewModel(this, dispatchers) { enabled ->
                modelState.update { it.copy(developerOptionsEnabled = enabled) }
            }
    }

    override fun onDrawerStateChanged(offset: Float) {
        drawerState.value = when {
            // Order matters: the first two checks exclude 0 and 1, so a partial offset only starts
            // OPENING from CLOSED or CLOSING from OPEN. A partial offset in any other state keeps
            // the current value, e.g. OPENING stays OPENING for the whole drag.
            drawerState.value == DrawerState.CLOSED && offset < 1f && offset != 0f -> DrawerState.OPENING
            drawerState.value == DrawerState.OPEN && offset < 1f && offset != 0f -> DrawerState.CLOSING
            offset == 0f -> DrawerState.CLOSED
            offset == 1f -> DrawerState.OPEN
            else -> drawerState.value
        }
        if (drawerState.value == DrawerState.CLOSED) {
            // Once fully closed, align the footer and collapsible sections with the selected item
            modelState.applyUpdate {
                val newCollapsibleParent = collapsibleParentOf(this, selectedItem)
                // The footer stays expanded only when the selected item is one of the footer
                // items. Otherwise it collapses.
                val newIsUserFooterExpanded =
                    userFooterNavigationItems.any {
                        it.selectableNavigationItem == selectedItem
                    }
                copy(
                    isUserFooterExpanded = newIsUserFooterExpanded,
                    collapsibleItem = newCollapsibleParent?.collapsibleNavigationItem
                )
            }
        }
    }

    /**
     * Passes the link and card handlers in, so items built by updateState call back into this view
     * model when chosen.
     */
    private fun performUpdateState(
        institution: PrimaryInstitution,
        unreadMessagesCount: Int,
        unreadAlertsCount: Int,
        unreadConversationsCount: Int,
        activeUser: Option<UserManager.UserEntry>,
        hasMultipleSignedInUsers: Boolean
    ) = updateState(
        institution,
        unreadMessagesCount,
        unreadAlertsCount,
        unreadConversationsCount,
        activeUser,
        hasMultipleSignedInUsers,
        ::onInstitutionLinkSelected,
        ::onCreditCardFeaturesSelected,
        buildTimeLibraryConfiguration
    )

    private fun onInstitutionLinkSelected(
        institutionLink: InstitutionLink,
        navigationItem: SelectableNavigationItem
    ) {
        viewModelScope.launch {
            performUpdate { it.copy(isLoading = true) }

            // The target event is chosen before the URL is fetched. Links that need the JavaScript
            // bridge open in-app, and all others are launched externally.
            val successLiveEvent = if (institutionLink.requiresJavascriptBridge()) {
                Logs.logMessage("sso", "Opening PowerOn link type: ${institutionLink.type}")
                navigateToInstitutionLinkUrl
            } else {
                launchInstitutionLinkUrl
            }
            when (val result = withContext(dispatchers.io) { getInstitutionLinkUrlUseCase(institutionLink) }) {
                is Either.Right -> {
                    onInstitutionLinkUrlResultSuccess(institutionLink.title, result.value, navigationItem, successLiveEvent)
                }
                is Either.Left -> {
                    onInstitutionLinkUrlResultFailure()
                }
            }
        }
    }

    private fun onInstitutionLinkUrlResultSuccess(
        title: String,
        url: String,
        navigationItem: SelectableNavigationItem,
        successLiveEvent: SingleLiveEvent<Pair<String, String>>
    ) {
        // Loading is cleared before the selection changes and the event fires, so the spinner is
        // gone when the URL opens.
        modelState.applyUpdate { copy(isLoading = false) }
        setSelectedItem(navigationItem)
        successLiveEvent.value = title to url
    }

    private fun onInstitutionLinkUrlResultFailure() {
        performUpdate { it.copy(isLoading = false, showErrorDialog = true) }
    }

    private fun onCreditCardFeaturesSelected(
        institutionLink: InstitutionLink,
        navigationItem: SelectableNavigationItem
    ) {
        viewModelScope.launch {
            performUpdate { it.copy(isLoading = true) }
            when (val result = withContext(dispatchers.io) { getInstitutionLinkCardsUseCase(institutionLink) }) {
                is Either.Right -> {
                    onCreditCardFeaturesSuccess(institutionLink, result.value, navigationItem)
                }
                is Either.Left -> {
                    onCreditCardFeaturesFailure()
                }
            }
        }
    }

    private fun onCreditCardFeaturesSuccess(
        institutionLink: InstitutionLink,
        cards: List<InstitutionLinkCard>,
        navigationItem: SelectableNavigationItem
    ) {
        // 0 cards records the link for the no-cards message and leaves the selection unchanged. 1
        // card skips the picker and fetches that card's URL. 2 or more opens the card picker.
        when (cards.size) {
            0 -> performUpdate { it.copy(isLoading = false, noCardsInstitutionLink = institutionLink) }
            1 -> {
                // isLoading stays true through this nested fetch. It is cleared only by the
                // success or failure handler. A one-card URL always goes through
                // launchInstitutionLinkUrl, whatever the link type.
                viewModelScope.launch {
                    when (val result = withContext(dispatchers.io) { getInstitutionLinkUrlForAccountUseCase(institutionLink, cards.first()) }) {
                        is Either.Right -> onInstitutionLinkUrlResultSuccess(institutionLink.title, result.value, navigationItem, launchInstitutionLinkUrl)
                        is Either.Left -> onInstitutionLinkUrlResultFailure()
                    }
                }
            }
            else -> {
                modelState.applyUpdate { copy(isLoading = false) }
                setSelectedItem(navigationItem)
                navigateToCardSelectionForInstitutionLink.value = institutionLink to cards
            }
        }
    }

    private fun onCreditCardFeaturesFailure() {
        onInstitutionLinkUrlResultFailure()
    }

    override fun setSelectedItem(selectedItem: SelectableNavigationItem) {
        modelState.applyUpdate {
            copy(
                selectedItem = selectedItem,
                collapsibleItem = collapsibleParentOf(this, selectedItem)?.collapsibleNavigationItem
            )
        }
    }

    /**
     * Returns the first collapsible section whose children contain the item. It returns null for a
     * top-level item, which closes every section.
     */
    private fun collapsibleParentOf(
        state: NavigationDrawerViewState,
        item: SelectableNavigationItem?
    ): CollapsibleNavigationDrawerListObject? = state.navigationItems
        .filterIsInstance<CollapsibleNavigationDrawerListObject>()
        .firstOrNull { it.children.map { c -> c.selectableNavigationItem }.contains(item) }

    override fun onClickNavigationObject(
        navigationObject: NavigationDrawerListObject,
        callbacks: NavigationDrawerCallbacks
    ) {
        when (navigationObject) {
            is SelectableNavigationDrawerListObject<*> -> {
                // Selection changes only for objects that opt in. Navigation and closing the
                // drawer always happen.
                if (navigationObject.selectItemOnNavigate) {
                    setSelectedItem(navigationObject.selectableNavigationItem)
                }
                callbacks.navigate(navigationObject)
                callbacks.closeNavigationDrawer()
            }
            is CollapsibleNavigationDrawerListObject -> {
                modelState.applyUpdate {
                    copy(
                        collapsibleItem = if (collapsibleItem == navigationObject.collapsibleNavigationItem) {
                            null
                        } else {
                            navigationObject.collapsibleNavigationItem
                        }
                    )
                }
            }
        }
    }

    override fun onClickUserFooter() {
        modelState.applyUpdate { copy(isUserFooterExpanded = !isUserFooterExpanded) }
    }

    override fun onStartANewConversation() {
        createNewConversationUseCase.execute { conversationId ->
            navigateToMessageItem.value = MessageItemId_conversationId(conversationId)
        }
    }

    override fun onGetAlerts(alertId: String) {
        // Progress is shown before the sync and dismissed on both outcomes, before navigating or
        // showing the snackbar.
        showProgressForDeepLink.call()
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { syncAlertsUseCase() }
            dismissProgressForDeepLink.call()
            when (result) {
                SyncAlertsUseCase.Result.Success -> navigateToMessageItem.value = MessageItemId_alertId(AlertId(alertId))
                is SyncAlertsUseCase.Result.Failure -> showErrorSnackbarForDeepLink.call()
            }
        }
    }

    /**
     * Same flow as alerts: the message is opened only after a successful sync, so it exists
     * locally.
     */
    override fun onGetMessages(messageId: String) {
        showProgressForDeepLink.call()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { syncMessagesUseCase() }
            dismissProgressForDeepLink.call()
            when (result) {
                SyncMessagesUseCase.Result.Success -> navigateToMessageItem.value = MessageItemId_messageId(MessageId(messageId))
                is SyncMessagesUseCase.Result.Failure -> showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onGetConversation(conversationId: String) {
        showProgressForDeepLink.call()
        // The lookup and save run on the IO dispatcher. The result is observed on the UI
        // scheduler, so the sync starts and the LiveData events are set from the UI thread. Adding
        // the subscription to disposable lets onCleared stop it.
        rxSingle(dispatchers.io) {
            val convoId = ConversationId(conversationId)
            val localConversation = conversationLocalDataSource.getConversation(convoId)
            // Store a placeholder for unknown conversations so the history sync has something to attach to
            if (localConversation == null) {
                val placeHolder =
                    DehydratedConversation(
                        conversationId = convoId,
                        draftTimestamp = Instant.ofEpochMilli(0L),
                        unreadCount = 0,
                        status = ConversationStatus.Open,
                        lastReadDate = null,
                        isPendingReadMarkSync = false,
                        startedBy = null
                    )
                conversationLocalDataSource.save(placeHolder)
            }
            // The raw id string is emitted, and syncConversationHistory rebuilds the
            // ConversationId from it.
            conversationId
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { syncConversationHistory(it) }
            .addTo(disposable)
    }

    private fun syncConversationHistory(conversationId: String) {
        val convoId = ConversationId(conversationId)
        // Progress is dismissed only in this callback, so it covers both the local lookup and the
        // history sync.
        syncConversationUseCase.execute(convoId) { result ->
            dismissProgressForDeepLink.call()
            when (result) {
                is Either.Right -> navigateToMessageItem.value =
                    MessageItemId_conversationId(convoId)
                is Either.Left -> showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onNavigateToDeposits() {
        viewModelScope.launch {
            showProgressForDeepLink.call()
            // A null institution counts as a failure and shows the deep-link snackbar.
            val primaryInstitution = withContext(dispatchers.io) { getPrimaryInstitutionUseCase.run() }
            dismissProgressForDeepLink.call()
            if (primaryInstitution != null) {
                // Ensenta history is used only when the institution's provider is ENSENTA and the
                // build enables it. Every other case goes to the generic deposit flow.
                val depositDirection =
                    if (primaryInstitution.abilities.rdcProvider == RdcProvider.ENSENTA &&
                        buildTimeLibraryConfiguration.isEnsentaEnabled
                    ) {
                        NavDslDirection(
                            AppDestinations.toEnsentaHistory,
                            EnsentaDestinations.EnsentaHistoryFlow.Args
                        )
                    } else {
                        NavDslDirection(
                            AppDestinations.toDepositProcessContainer,
                            DepositDestinations.DepositProcessContainer.Args()
                        )
                    }
                navigation.navigate(depositDirection)
            } else {
                showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onNavigateToInstitutionLink(linkId: String) {
        // Loading is set synchronously before the sync starts. Both the failure path and
        // onInstitutionLinkSelected clear it later.
        modelState.applyUpdate { copy(isLoading = true) }
        viewModelScope.launch {
            // The institution is synced first, so a link added on the server since the last sync
            // can still be found by id.
            val result = withContext(dispatchers.io) { syncInstitution.run() }
            when (result) {
                is SyncResult.Failed -> onInstitutionLinkUrlResultFailure()
                is SyncResult.Success -> {
                    val institution = withContext(dispatchers.io) { getPrimaryInstitutionUseCase.run() }
                    // singleOrNull treats no match and duplicate ids alike, and both end in the
                    // error dialog. A null institution or null link list does too.
                    val instLink = institution?.institutionLinks?.singleOrNull { it.id.id == linkId }
                    if (instLink != null) {
                        navigateToInstitutionLink(instLink)
                    } else {
                        onInstitutionLinkUrlResultFailure()
                    }
                }
            }
        }
    }

    private fun navigateToInstitutionLink(institutionLink: InstitutionLink) {
        val navigationItem = institutionLink.type.toNavigationItem()
        // A link type with no matching drawer item selects Dashboard instead.
        onInstitutionLinkSelected(institutionLink, navigationItem ?: SelectableNavigationItem.Dashboard)
    }

    override fun onDialogClicked(button: DialogButton) {
        // Every button just dismisses, the same as cancelling.
        onDialogCancelled()
    }

    override fun onDialogCancelled() {
        // Clears both the error dialog and the no-cards link, whichever one was showing.
        performUpdate { it.copy(showErrorDialog = false, noCardsInstitutionLink = null) }
    }

    private fun performUpdate(
        action: (NavigationDrawerModelState) -> NavigationDrawerModelState
    ) {
        // Reads the current value, applies the action and writes the result back on the caller's
        // thread.
        modelState.value = action(modelState.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutines in viewModelScope are cancelled by ViewModel itself. Rx subscriptions and the
        // callback-based use cases need explicit cleanup here.
        disposable.dispose()
        createNewConversationUseCase.clear()
        syncConversationUseCase.clear()
    }
}
