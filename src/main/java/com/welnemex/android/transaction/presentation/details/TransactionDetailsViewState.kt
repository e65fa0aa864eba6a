package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.SimilarDisplayTransaction

internal data class TransactionDetailsViewState(
    val displayTransaction: DisplayTransaction?,
    val institutionName: String?,
    val userImages: List<DisplayUserImage>,
    val providerImages: List<ProviderImage>,
    val isLoadingImages: Boolean,
    val failedToLoadImages: Boolean,
    val isTransactionConversationsEnabled: Boolean,
    val similarDisplayTransactions: List<SimilarDisplayTransaction>,
    val hasMoreSimilarTransactions: Boolean,
    val displayNotes: String?,
    val showUploadImageProgress: Boolean,
    val uploadImageError: ConfirmationDialogViewState?,
    val isOverThreshold: Boolean
) {
    /**
     * Shown only when more similar transactions exist and isOverThreshold is false. Declared in
     * the body, so it is computed at construction and left out of equals and copy.
     */
    val showViewAllButton = !isOverThreshold && hasMoreSimilarTransactions
}
