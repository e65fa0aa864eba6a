/*
 * Keeps two snapshots of the notice's values, the one loaded at start and the one the user is
 * changing, along with the display options, the running action and the open dialog, all in private
 * fields. Every handler changes those fields and then calls render, which rebuilds the whole view
 * state from them, so no part of the view state is ever set on its own. Until the load finishes
 * the edited snapshot is null: edits are dropped, and save and delete return early. A running
 * action blocks both save and delete, and each resets it to none once its use case returns.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.android.travelnotice.model.TravelNoticesDisplayOptions
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Changes the destination and dates of one card's travel notice, or deletes it after the user
 * confirms. Save is offered once something changed and the destination isn't blank; both end in
 * the list, a failure in an error dialog.
 */
class TravelNoticeEditingViewModel(
    private val cardId: CardId,
    observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
    private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * NONE lets save and delete start. SAVING and DELETING put the matching button in progress and
     * turn input off until the use case returns.
     */
    private enum class Action { NONE, SAVING, DELETING }

    /**
     * Values as loaded. canSave compares the edited values against these by data class equality,
     * so editing back to the loaded text and dates disables save again.
     */
    private var original: TravelNoticeEditingValuesViewState? = null
    private var edited: TravelNoticeEditingValuesViewState? = null
    private var options: TravelNoticesDisplayOptions? = null
    private var action = Action.NONE
    /**
     * Either the delete confirmation or an error dialog; isDeleteConfirmation tells which one a
     * positive click answers.
     */
    private var dialog: ConfirmationDialogViewState? = null
    private var isDeleteConfirmation = false

    val viewState = NonNullMutableLiveData(TravelNoticeEditingViewState())

    init {
        viewModelScope.launch {
            // A null result, or a card without a notice, sends the user to the list and leaves
            // edited null, so the screen stays loading.
            val held = getCardWithTravelNoticeUseCase.run(cardId)
            val notice = held?.travelNotice
            if (held == null || notice == null) {
                router.showList()
                return@launch
            }
            // The account name falls back to a resource string when the card has none.
            original = TravelNoticeEditingValuesViewState(
                card = held.card,
                description = notice.comment,
                dates = notice.startDate to notice.endDate,
                accountNameProvider = held.accountName?.let { StringProvider.stringProviderForString(it) }
                    ?: StringProvider.stringProviderForResource(R.string.travel_notices_unknown_account),
            )
            // Edited starts equal to original, so save starts disabled.
            edited = original
            render()
        }
        // The options may arrive before or after the notice, and render copes with either one
        // missing. flowOn moves only the upstream observe onto the io dispatcher; onEach runs in
        // viewModelScope.
        observeTravelNoticesDisplayOptionsUseCase.observe()
            .flowOn(dispatchers.io)
            .onEach {
                options = it
                render()
            }
            .launchIn(viewModelScope)
    }

    fun onDescriptionUpdated(description: String) {
        edited = edited?.copy(description = description)
        render()
    }

    fun onDatesSelected(startDate: Date, endDate: Date) {
        edited = edited?.copy(dates = startDate to endDate)
        render()
    }

    fun onSaveClicked() {
        val values = edited ?: return
        // Ignores clicks while an action runs, while nothing differs from the loaded values, or
        // while the destination is blank.
        if (action != Action.NONE || !canSave()) return
        // Set and rendered before the launch, so the save button shows progress and input locks at
        // once.
        action = Action.SAVING
        render()
        viewModelScope.launch {
            val notice = TravelNotice(cardId, values.description.trim(), values.dates.first, values.dates.second)
            val result = updateTravelNoticeUseCase(
                UpdateTravelNoticeUseCase.Params(TravelNoticeCreateOrUpdateData(values.card, notice)),
            )
            action = Action.NONE
            // Any result other than Success shows the save error dialog and keeps the edited
            // values for another try.
            if (result is UpdateTravelNoticeResult.Success) {
                router.showList()
            } else {
                showError(R.string.travel_notice_save_error_message)
            }
        }
    }

    /**
     * Only opens the confirmation; deleting waits for a positive click in onDialogClicked.
     */
    fun onDeleteClicked() {
        if (action != Action.NONE || edited == null) return
        isDeleteConfirmation = true
        dialog = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.travel_notice_delete_title),
            message = StringProvider.stringProviderForResource(R.string.travel_notice_delete_message),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
        )
        render()
    }

    fun onDialogClicked(type: DialogButton) {
        // Read before onDialogCancelled clears the flag; in the other order a confirmed delete
        // would never run. A positive click on an error dialog only closes it.
        val confirmsDelete = isDeleteConfirmation && type == DialogButton.POSITIVE
        onDialogCancelled()
        if (confirmsDelete) delete()
    }

    fun onDialogCancelled() {
        dialog = null
        isDeleteConfirmation = false
        render()
    }

    private fun delete() {
        // Deletes by the card held in the edited values.
        val card = edited?.card ?: return
        action = Action.DELETING
        render()
        viewModelScope.launch {
            val deleted = deleteTravelNoticesUseCase.run(card)
            action = Action.NONE
            // True goes to the list; false shows the delete error and leaves the screen as it was.
            if (deleted) router.showList() else showError(R.string.travel_notice_delete_error_message)
        }
    }

    /**
     * The error dialog has only an OK button and replaces any dialog that is open.
     */
    private fun showError(message: Int) {
        dialog = ConfirmationDialogViewState(
            message = StringProvider.stringProviderForResource(message),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
        )
        render()
    }

    /**
     * Example: loaded Rome, user types Milan, so the values differ and the text isn't blank, which
     * gives true. Clearing the text to spaces gives false.
     */
    private fun canSave(): Boolean {
        val values = edited ?: return false
        return values != original && values.description.isNotBlank()
    }

    /**
     * Example: while deleting, delete shows PROGRESS, save shows DISABLED and input is off. While
     * loading, both button states are None, so both buttons are hidden.
     */
    private fun render() {
        val values = edited
        val idle = action == Action.NONE
        viewState.value = TravelNoticeEditingViewState(
            isLoading = values == null,
            isInputEnabled = values != null && idle,
            descriptionCharLimit = options?.descriptionCharLimit ?: None,
            saveButtonState = buttonState(values != null, action == Action.SAVING, idle && canSave()),
            deleteButtonState = buttonState(values != null, action == Action.DELETING, idle),
            editingValues = Option.fromNullable(values),
            canShowCardStatuses = options?.canShowCardStatuses ?: false,
            isInternationallyBlocked = options?.internationallyBlockedCards?.contains(cardId) ?: false,
            isDeleting = action == Action.DELETING,
            dialog = dialog,
        )
    }

    /**
     * Progress wins over enabled, so a running action shows its spinner even though idle is false.
     */
    private fun buttonState(shown: Boolean, inProgress: Boolean, enabled: Boolean): Option<TravelNoticesEditingButtonViewState> =
        if (!shown) None else Some(
            when {
                inProgress -> TravelNoticesEditingButtonViewState.PROGRESS
                enabled -> TravelNoticesEditingButtonViewState.ENABLED
                else -> TravelNoticesEditingButtonViewState.DISABLED
            },
        )
}
