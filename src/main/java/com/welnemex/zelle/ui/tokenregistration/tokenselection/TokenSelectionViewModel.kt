/*
 * Loads the user's tokens when created and offers only the unenrolled ones. All state sits in one
 * NonNullMutableLiveData that changes only through update, and the same object serves as the view
 * state. A selection must match a loaded token. Submit writes it to the repository through the
 * interactor, then moves to account selection.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.common.dialog.genericError
import kotlinx.coroutines.launch

/**
 * The first registration step: picks one of the user's unregistered tokens for the flow, or leads
 * to adding a new one.
 */
class TokenSelectionViewModel(
    private val interactor: TokenSelectionInteractor,
    private val router: TokenSelectionRouter,
) : ViewModel() {

    private val modelState = NonNullMutableLiveData(
        TokenSelectionModelState(
            isLoading = false,
            availableTokens = null,
            selectedToken = null,
            tokenSelectionDialog = null,
        )
    )

    /**
     * The model state implements TokenSelectionViewState, so the mapping only hides the mutable
     * type.
     */
    val viewState: LiveData<TokenSelectionViewState> = modelState.map { it }

    val navigation: NavigationLiveEvent get() = router.navigation

    init {
        loadTokens()
    }

    /** Only a token of the loaded list can be selected. */
    fun onTokenSelected(token: String) {
        // Matched by raw value. A value not in the list, or any value before a load succeeds,
        // leaves the current selection as it is.
        val selected = modelState.value.availableTokens?.firstOrNull { it.token.value == token }?.token ?: return
        update { it.copy(selectedToken = selected) }
    }

    fun onSubmitClicked() {
        // submitEnabled comes from the model state; a missing selection also stops here, before
        // anything is stored.
        if (!modelState.value.submitEnabled) return
        interactor.select(modelState.value.selectedToken ?: return)
        router.toAccountSelection()
    }

    fun onAddNewTokenClicked() {
        router.toAddNewToken()
    }

    /** Try again reloads the tokens; any other answer leaves the step. */
    fun onDialogClicked(type: DialogButton) {
        update { it.copy(tokenSelectionDialog = null) }
        if (type == DialogButton.POSITIVE) loadTokens() else router.back()
    }

    fun onDialogCancelled() {
        update { it.copy(tokenSelectionDialog = null) }
        router.back()
    }

    private fun loadTokens() {
        // On failure the list becomes null and the retry dialog shows; on success the dialog is
        // cleared. A reload keeps the current selection.
        update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = interactor.loadTokens()
            update {
                it.copy(
                    isLoading = false,
                    availableTokens = (result as? GetTokensResult.Success)?.unenrolledTokens,
                    tokenSelectionDialog = Dialog(genericError()).takeIf { result !is GetTokensResult.Success },
                )
            }
        }
    }

    private fun update(change: (TokenSelectionModelState) -> TokenSelectionModelState) {
        modelState.value = change(modelState.value)
    }
}
