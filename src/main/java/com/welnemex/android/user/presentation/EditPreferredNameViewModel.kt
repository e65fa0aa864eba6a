/*
 * Loads the current user's preferred name once, off the main thread, and drives the screen through
 * viewState. Updating and removing both go through save. Save shows a saving state at once, calls
 * the use case and maps its three results to a final state. Removing a name starts with
 * showDeleteDialog. From there, confirmDeletion saves an empty name, while onDialogCancelled
 * returns to Editing. The Factory builds the view model from the same three dependencies.
 */
package com.welnemex.android.user.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welnemex.android.utils.DispatcherProvider

/**
 * Changes or removes the user's preferred name. Removing sends an empty name.
 */
class EditPreferredNameViewModel(
    private val updatePreferredNameUseCase: UpdatePreferredNameUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val dp: DispatcherProvider,
) : ViewModel() {

    private val mutablePreferredName = MutableLiveData<String?>()
    /**
     * Starts as Editing, so an observer sees a state before any action.
     */
    private val mutableViewState = MutableLiveData<EditPreferredNameViewState>(EditPreferredNameViewState.Editing)

    /** The name stored now; null while it is read or when the user has none. */
    val preferredName: LiveData<String?> = mutablePreferredName
    val viewState: LiveData<EditPreferredNameViewState> = mutableViewState

    init {
        viewModelScope.launch {
            // The read runs on dp.io. The value is set after withContext returns, back on
            // viewModelScope's main dispatcher, which LiveData.value requires.
            mutablePreferredName.value = withContext(dp.io) { requireCurrentUserUseCase.run().preferredName }
        }
    }

    fun setPreferredName(preferredName: String) =
        save(preferredName, EditPreferredNameViewState.SavingUpdate, EditPreferredNameViewState.SuccessfulUpdate)

    fun showDeleteDialog() {
        mutableViewState.value = EditPreferredNameViewState.DeleteNameConfirmation
    }

    /**
     * An empty name is what removal sends.
     */
    fun confirmDeletion() =
        save("", EditPreferredNameViewState.SavingDeletion, EditPreferredNameViewState.SuccessfulDeletion)

    fun onDialogCancelled() {
        mutableViewState.value = EditPreferredNameViewState.Editing
    }

    private fun save(
        preferredName: String,
        saving: EditPreferredNameViewState,
        success: EditPreferredNameViewState
    ) {
        // Set before launching, so the saving state shows before the call suspends.
        mutableViewState.value = saving
        viewModelScope.launch {
            // The when is used as an expression, so every Result value needs a branch here. A new
            // value would not compile until it gets one.
            mutableViewState.value = when (updatePreferredNameUseCase(preferredName)) {
                UpdatePreferredNameUseCase.Result.SUCCESS -> success
                UpdatePreferredNameUseCase.Result.DISALLOWED_CHARACTERS_ERROR -> EditPreferredNameViewState.DisallowedCharacterError
                UpdatePreferredNameUseCase.Result.GENERIC_ERROR -> EditPreferredNameViewState.GenericError
            }
        }
    }

    class Factory(
        private val updatePreferredNameUseCase: UpdatePreferredNameUseCase,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
        private val dp: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * The factory returns this view model whatever modelClass asks for, hence the unchecked
         * cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditPreferredNameViewModel(updatePreferredNameUseCase, requireCurrentUserUseCase, dp) as T
    }
}
