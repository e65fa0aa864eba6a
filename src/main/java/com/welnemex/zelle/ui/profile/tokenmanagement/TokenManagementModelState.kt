/*
 * Holds the token management screen's raw data and flags, and derives the view state from them.
 * The reducers below are functions from one state to the next, each a copy with a few fields
 * changed. The update success reducer matches tokens by equality, so only entries equal to the
 * updated token get the new account. The rest keep theirs.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

/**
 * The raw fields are constructor properties; the view state is derived once, when each copy is
 * created.
 */
data class TokenManagementModelState(
    override val showTooManyTokensDisclaimer: Boolean,
    val isLoadingData: Boolean,
    val isUpdatingToken: Boolean,
    val isDeletingToken: Boolean,
    val enrolledTokens: List<EnrolledToken>?,
    val availableAccounts: List<Account>?,
    val selectedToken: EnrolledToken?,
    val accountSelectionItems: ItemSelectionViewState?,
    val dialog: Dialog?,
) : TokenManagementViewState {

    /**
     * Follows only the data load; updating and deleting show progressMessage instead.
     */
    override val isLoading = isLoadingData

    /**
     * Null until enrolledTokens is set. accountName is null when the accounts aren't loaded or
     * none has the token's account id.
     */
    override val tokens = enrolledTokens?.map { enrolled ->
        TokenManagementViewState.TokenItem(
            token = enrolled.token.formattedValue,
            accountName = availableAccounts?.find { it.id == enrolled.accountId }?.displayName,
        )
    }

    /**
     * When both flags are set, the updating message wins.
     */
    override val progressMessage: StringProvider? = when {
        isUpdatingToken -> StringProvider.stringProviderForResource(R.string.zelle_updating)
        isDeletingToken -> StringProvider.stringProviderForResource(R.string.zelle_deleting)
        else -> null
    }

    /**
     * Only the dialog's config reaches the view; its type stays in the model.
     */
    override val dialogState: ConfirmationDialogViewState? = dialog?.config

    /**
     * Passed through unchanged; null means no account picker is shown.
     */
    override val accountSelectionState = accountSelectionItems
}

/**
 * Pairs what the view shows with the situation that opened it, so the model can tell one
 * confirmation or error from another.
 */
data class Dialog(
    val type: DialogType,
    val config: ConfirmationDialogViewState,
)

enum class DialogType {
    LOAD_TOKENS_AND_ACCOUNTS_ERROR,
    UPDATE_TOKEN_ERROR,
    DELETE_TOKEN_CONFIRMATION,
    DELETE_TOKEN_ERROR,
}

/**
 * Only sets the flag; this file has no reducer that clears isLoadingData.
 */
internal val setLoadingState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(isLoadingData = true) }

/**
 * Clears any dialog, whatever its type; other fields are untouched.
 */
internal val dismissDialogState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(dialog = null) }

/**
 * Hides the picker but keeps selectedToken, unlike dismissAccountSelection.
 */
internal val hideAccountSelectionState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(accountSelectionItems = null) }

/** The picker was dismissed or cancelled: no token waits for an account any more. */
internal val dismissAccountSelection: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(accountSelectionItems = null, selectedToken = null) }

/**
 * The same function as dismissAccountSelection, so cancelling and dismissing the picker end in the
 * same state.
 */
internal val cancelAccountSelection = dismissAccountSelection

/**
 * Clears the selected token but leaves any dialog or picker open.
 */
internal val clearSelectedTokenState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(selectedToken = null) }

/**
 * Records which token the confirmation is about in selectedToken; the message shows that token's
 * display value.
 */
internal fun showDeleteConfirmationState(
    enrolledToken: EnrolledToken,
    @Suppress("UNUSED_PARAMETER") viewModel: TokenManagementViewModel,
): (TokenManagementModelState) -> TokenManagementModelState = {
    it.copy(
        selectedToken = enrolledToken,
        dialog = Dialog(
            type = DialogType.DELETE_TOKEN_CONFIRMATION,
            config = ConfirmationDialogViewState(
                true,
                StringProvider.stringProviderForResource(R.string.zelle_delete_token_title),
                StringProvider.stringProviderForResource(R.string.zelle_delete_token_message, enrolledToken.token.formattedValue),
                StringProvider.stringProviderForResource(R.string.zelle_delete),
                StringProvider.stringProviderForResource(R.string.zelle_cancel),
            ),
        ),
    )
}

/**
 * Only sets the flag; the success and failure reducers below clear it.
 */
internal val setUpdatingTokenState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(isUpdatingToken = true) }

/** The token now receives into the chosen account. */
internal fun onUpdateTokenSuccessState(
    token: EnrolledToken,
    accountId: AccountId,
): (TokenManagementModelState) -> TokenManagementModelState = { state ->
    state.copy(
        isUpdatingToken = false,
        selectedToken = null,
        enrolledTokens = state.enrolledTokens?.map { if (it == token) it.copy(accountId = accountId) else it },
    )
}

/**
 * Clears the updating flag and opens the generic error; selectedToken is left as it was.
 */
internal val onUpdateTokenFailureState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(isUpdatingToken = false, dialog = Dialog(DialogType.UPDATE_TOKEN_ERROR, genericError())) }

/**
 * Only sets the flag; clearDeletingState clears it.
 */
internal val setDeletingTokenState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(isDeletingToken = true) }

/**
 * Clears the deleting flag only; the token list and selectedToken stay as they are.
 */
internal val clearDeletingState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(isDeletingToken = false) }

/**
 * Opens the generic error without touching isDeletingToken; clearDeletingState resets that
 * separately.
 */
internal val onDeleteTokenFailureState: (TokenManagementModelState) -> TokenManagementModelState =
    { it.copy(dialog = Dialog(DialogType.DELETE_TOKEN_ERROR, genericError())) }
