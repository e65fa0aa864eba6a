/*
 * Loads a transaction's notes when created and lets the screen edit and save them. The load runs
 * the notes use case on the IO dispatcher. Its result is stored in originalNotes and is also
 * copied into the view state as both the displayed original text and the editable text. Edits only
 * change the view state. onSave compares the edited text with originalNotes. It dismisses when the
 * two match; otherwise it runs the edit use case and reports the outcome through one-shot events
 * or the error flag.
 */
package com.welnemex.android.transaction.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditNotesViewState
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions")
class EditNotesViewModel(
  internal val transactionId: TransactionId,
  internal val getTransactionNotesUseCase: GetTransactionNotesUseCase,
  internal val editTransactionUseCase: EditTransactionUseCase,
  private val dispatchers: DispatcherProvider,
) : ViewModel() {
  /**
   * This is the baseline for onSave. Until loading finishes it is empty, so a save pressed before
   * then with untouched text just dismisses.
   */
  var originalNotes: String = ""

  val dismiss = SingleLiveEvent<Unit>()
  val showSuccessSnackbar = SingleLiveEvent<Unit>()
  val viewState = NonNullMutableLiveData(
    EditNotesViewState(
      originalNotes = "".asStringProvider(),
      notes = "",
      isSaving = false,
      isError = false
    )
  )

  init {
    viewModelScope.launch {
      val notes = withContext(dispatchers.io) { getTransactionNotesUseCase.run(transactionId) }
      originalNotes = notes
      // Both fields get the loaded text, so the editor starts out equal to the baseline.
      viewState.update { it.copy(originalNotes = notes.asStringProvider(), notes = notes) }
    }
  }

  fun onNotesChanged(notes: String) = viewState.update { it.copy(notes = notes) }

  fun onErrorAcknowledged() = viewState.update { it.copy(isError = false) }

  fun onCancel() = dismiss.call()

  fun onSave() {
    // The comparison uses the untrimmed text, while the saved value is trimmed. For example, with
    // an original of "abc" and edited text of "abc ", the two differ, so "abc" is sent.
    if (originalNotes == viewState.value?.notes) dismiss.call()
    else {
      viewModelScope.launch {
        // Clears any earlier error before the request starts.
        viewState.update { it.copy(isSaving = true, isError = false) }
        when (
          withContext(dispatchers.io) {
            editTransactionUseCase.run(
              transactionId,
              EditTransactionUseCase.EditType.EditNote(viewState.value!!.notes.trim().toString())
            )
          }
        ) {
          // The snackbar event is fired before the dismiss event.
          EditTransactionUseCase.Result.SUCCESS -> {
            showSuccessSnackbar.call()
            dismiss.call()
          }
          EditTransactionUseCase.Result.FAILURE -> {
            // The flag stays set until onErrorAcknowledged clears it.
            viewState.update { it.copy(isError = true) }
          }
          else -> Unit
        }
      }
    }
  }
}
