/*
 * Combines the stored rows with the chosen filter and, on each change, republishes the filtered
 * list, the spinner's options and a multi-selection pruned to rows that still exist. A click
 * either toggles selection or asks to open details. Bulk actions first clear the selection and
 * work from a copy of it. Messages and alerts are then handled on the IO dispatcher and
 * conversations through their own use cases. Bumping the refresh counter makes the list be built
 * again.
 */
package com.welnemex.android.message.presentation.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.message.R
import com.welnemex.android.message.presentation.deleteConfirmation
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The message center list: messages, alerts and conversations, filtered by the spinner, with a
 * long-click multi-selection that can be marked read or deleted (conversations are archived).
 */
class MessageListViewModel(
    observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val archiveConversationUseCase: ArchiveConversationUseCase,
    private val screenRegistry: ScreenRegistry,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Null until the first combined emission arrives.
     */
    val viewState = MutableLiveData<MessageListViewState?>()
    val filterState = MutableLiveData<MessagesListFilterState>()
    /**
     * Starts on ALL; onFilterSelected replaces it, and the combine in init filters the rows again.
     */
    val filterStateFlow = MutableStateFlow(MessageFilterOption(FilterMessagesBy.ALL))
    val multiSelectionState = MutableLiveData(MultiSelectionState(emptySet()))
    val dialogState = MutableLiveData<ConfirmationDialogViewState?>()
    /**
     * One-shot id of the row to open, coming from a click or from a newly created conversation.
     */
    val navigateToDetailsItem = SingleLiveEvent<MessageListItemId>()
    val navigation = NavigationLiveEvent()

    private val screenRegistration = ScreenRegistry.Registration()
    /**
     * Counter fed to the list use case; each increment is a new value, so the state flow emits it
     * and the list is rebuilt.
     */
    private val refreshes = MutableStateFlow(0)
    private var items: List<MessageListItem> = emptyList()

    init {
        combine(observeMessageListItemsUseCase.observe(refreshes), filterStateFlow) { listItems, filter ->
            listItems to filter
        }.observeWithViewModel(this, dispatchers) { (listItems, filter) ->
            items = listItems.items
            // The conversations option is offered only when the institution enables it, e.g.
            // disabled gives four options at positions 0 to 3.
            val filters = listOfNotNull(
                R.string.all to FilterMessagesBy.ALL,
                R.string.unread to FilterMessagesBy.UNREAD,
                R.string.messages to FilterMessagesBy.MESSAGES,
                R.string.alerts to FilterMessagesBy.ALERTS,
                (R.string.conversations to FilterMessagesBy.CONVERSATIONS).takeIf { listItems.conversationsEnabled },
            )
            // Writes the options only when they differ, so observers see a new value only when the
            // offered filters change.
            if (filterState.value?.filterItems != filters) {
                filterState.value = MessagesListFilterState(filters)
            }
            // Only the shown rows are filtered; the full list below still decides which selected
            // ids survive.
            viewState.value = MessageListViewState(
                filteredListItems = listItems.items.filter { filter.filterMessagesBy.matches(it) },
                conversationsEnabled = listItems.conversationsEnabled,
            )
            // Rows that left the list can no longer stay selected.
            val ids = listItems.items.map { it.id }.toSet()
            val selected = selectedItems()
            // Writes only when a selected id has vanished, e.g. selected {A, B} with rows {A, C}
            // leaves {A}.
            if (!ids.containsAll(selected)) {
                multiSelectionState.value = MultiSelectionState(selected.intersect(ids))
            }
        }
    }

    /**
     * Empty when nothing is selected or the state holds no value.
     */
    private fun selectedItems() = multiSelectionState.value?.selectedItems.orEmpty()

    fun onFilterSelected(position: Int) {
        // The position indexes the options offered right now; an out-of-range position, or no
        // options yet, does nothing.
        val filter = filterState.value?.filterItems?.getOrNull(position)?.second ?: return
        filterStateFlow.value = MessageFilterOption(filter)
    }

    /**
     * While rows are selected a click toggles the row; otherwise it opens the row's details.
     */
    fun onItemClicked(item: MessageListItem) {
        if (selectedItems().isNotEmpty()) {
            toggleSelection(item)
        } else {
            navigateToDetailsItem.value = item.id
        }
    }

    fun onItemLongClicked(item: MessageListItem) {
        toggleSelection(item)
    }

    private fun toggleSelection(item: MessageListItem) {
        val selected = selectedItems()
        // Removes the id if present, adds it otherwise; removing the last one yields an empty set,
        // which ends multi-selection.
        multiSelectionState.value = MultiSelectionState(if (item.id in selected) selected - item.id else selected + item.id)
    }

    fun onActionModeClosed() {
        // Skips the write when already empty, so observers get no redundant empty state.
        if (selectedItems().isNotEmpty()) {
            multiSelectionState.value = MultiSelectionState(emptySet())
        }
    }

    fun onCreateNewConversationClicked() {
        // Opens the new conversation once the use case hands back its id.
        createNewConversationUseCase.execute { conversationId ->
            navigateToDetailsItem.value = MessageListItemId.ConversationId(conversationId)
        }
    }

    fun onMarkAsReadClicked() {
        val selected = selectedItems()
        // The selection is cleared before the work starts; the local copy keeps the ids.
        multiSelectionState.value = MultiSelectionState(emptySet())
        // Messages and alerts are marked one at a time on the IO dispatcher; conversation ids fall
        // through here and are handled below.
        viewModelScope.launch(dispatchers.io) {
            selected.forEach { id ->
                when (id) {
                    is MessageListItemId.MessageId -> markMessageAsReadUseCase.run(id.value)
                    is MessageListItemId.AlertId -> markAlertAsReadUseCase.run(id.value)
                    is MessageListItemId.ConversationId -> Unit
                }
            }
        }
        selected.filterIsInstance<MessageListItemId.ConversationId>().forEach { markConversationAsReadUseCase.execute(it.value) }
        // Bumping the counter rebuilds the list straight away; it does not wait for the launched
        // coroutine.
        refreshes.value++
    }

    fun onDeleteClicked() {
        // The confirmation is built from the number of selected rows.
        dialogState.value = deleteConfirmation(selectedItems().size)
    }

    fun onDialogCancelled() {
        dialogState.value = null
    }

    /**
     * POSITIVE deletes messages and alerts in one call per kind on IO and archives each
     * conversation; NEGATIVE only closes the dialog, and any other button is ignored.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                val selected = selectedItems()
                multiSelectionState.value = MultiSelectionState(emptySet())
                viewModelScope.launch(dispatchers.io) {
                    deleteMessagesUseCase.run(selected.filterIsInstance<MessageListItemId.MessageId>().map { it.value })
                    deleteAlertsUseCase.run(selected.filterIsInstance<MessageListItemId.AlertId>().map { it.value })
                }
                selected.filterIsInstance<MessageListItemId.ConversationId>().forEach { archiveConversationUseCase.execute(it.value) }
                // Clears the dialog state so the confirmation is not shown again.
                onDialogCancelled()
                refreshes.value++
            }
            DialogButton.NEGATIVE -> onDialogCancelled()
            else -> {
            }
        }
    }

    /**
     * Conversations are read again each time the list shows, and the chat keeps its connection while
     * it is on screen.
     */
    fun onScreenShown() {
        // The same registration object is used for every on and off call, so they always refer to
        // one entry.
        screenRegistry.registerOnScreen(screenRegistration)
        refreshes.value++
    }

    fun onScreenHidden() {
        screenRegistry.registerOffScreen(screenRegistration)
    }
}
