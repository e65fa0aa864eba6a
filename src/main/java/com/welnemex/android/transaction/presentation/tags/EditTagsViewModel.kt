/*
 * Holds the state of a tag-editing screen for one transaction. Init loads all tags and the
 * transaction's current tags on the io dispatcher, then moves the sub-screen from Loading to
 * TagList. Tag clicks and the add-tag flow change only the selection held in viewState, and
 * nothing is saved before onOkClicked. That method compares the selection with the tags loaded at
 * start, then either dismisses or sends an EditTags edit, reporting success through one-shot
 * events and failure through the showError flag.
 */
package com.welnemex.android.transaction.presentation.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EditTagsViewModel(
    private val transactionId: TransactionId,
    private val getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Selection as loaded in init, used by onOkClicked to skip saving when nothing changed; it
     * stays empty until loading finishes.
     */
    private var originalTags = listOf<String>()

    val viewState = NonNullMutableLiveData(
        EditTagsViewState(
            emptyList(),
            emptyList(),
            showingProgress = false,
            showError = false,
            subScreenState = EditTagsSubScreenState.Loading
        )
    )
    val dismiss = SingleLiveEvent<Unit>()
    val showSuccessSnackbar = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            val data = withContext(dispatchers.io) {
                getTransactionTagsDataUseCase.run(transactionId)
            }
            originalTags = data.selectedTags
            viewState.update {
                it.copy(
                    allTags = data.allTags,
                    selectedTags = data.selectedTags,
                    subScreenState = EditTagsSubScreenState.TagList
                )
            }
        }
    }

    /**
     * Toggles membership: removing drops the first matching entry and adding appends at the end,
     * so turning a tag off and on again moves it to the end of the list.
     */
    fun onTagClicked(tag: String) {
        if (viewState.value.selectedTags.contains(tag)) {
            viewState.update { it.copy(selectedTags = it.selectedTags - tag) }
        } else {
            viewState.update { it.copy(selectedTags = it.selectedTags + tag) }
        }
    }

    fun onAddTagClicked() {
        viewState.update { it.copy(subScreenState = EditTagsSubScreenState.AddTag) }
    }

    /**
     * A name already in allTags is ignored, even when it is not selected; otherwise the tag is
     * added to both lists and the list sub-screen is shown again.
     */
    fun onAddNewTag(newTag: String) {
        if (viewState.value.allTags.contains(newTag)) return
        viewState.update {
            it.copy(
                allTags = it.allTags + newTag,
                selectedTags = it.selectedTags + newTag,
                subScreenState = EditTagsSubScreenState.TagList
            )
        }
    }

    fun onAddNewTagCancelled() {
        viewState.update { it.copy(subScreenState = EditTagsSubScreenState.TagList) }
    }

    fun onCancelled() {
        dismiss.call()
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showError = false) }
    }

    fun onOkClicked() {
        // List equality depends on order: loaded [a, b], then a toggled off and on again, gives
        // [b, a], which is not equal, so a save still runs.
        if (viewState.value.selectedTags == originalTags) {
            dismiss.call()
            return
        }
        viewModelScope.launch {
            viewState.update {
                it.copy(showingProgress = true, showError = false)
            }
            // The selection is read when this block runs, after progress has been shown.
            val result = withContext(dispatchers.io) {
                editTransactionUseCase.run(
                    transactionId,
                    EditTransactionUseCase.EditType.EditTags(viewState.value.selectedTags)
                )
            }
            viewState.update {
                it.copy(showingProgress = false)
            }
            // Any other result leaves the screen as it is, with progress hidden.
            when (result) {
                EditTransactionUseCase.Result.SUCCESS -> {
                    showSuccessSnackbar.call()
                    dismiss.call()
                }
                EditTransactionUseCase.Result.FAILURE -> viewState.update { it.copy(showError = true) }
                else -> {
                }
            }
        }
    }
}
