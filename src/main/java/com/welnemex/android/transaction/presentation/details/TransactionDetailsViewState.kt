/*
 * Holds everything the transaction details screen shows, and the extension helpers derive display
 * text and button states from it. Formatting of names, amounts, dates and pending status is
 * delegated to TransactionUtil and DateFormatUtil. The tags, notes and images helpers each choose
 * between a filled label and an "add" label, depending on whether content exists.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.sortedIgnoreCase

data class TransactionDetailsViewState(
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
     * View all shows only when more similar transactions exist and the state is not over
     * threshold. This is computed in the class body rather than passed in, so copy() recomputes it
     * from the new values.
     */
    val showViewAllButton = !isOverThreshold && hasMoreSimilarTransactions
}

fun DisplayTransaction.displayName(): String = TransactionUtil.getDisplayName(transaction.displayName, transaction.filteredMemo)

fun DisplayTransaction.amount() = TransactionUtil.getAmountDecimalFormat(account.type).format(transaction.amount)

fun DisplayTransaction.date() = DateFormatUtil.getMonthDateYearShortFormatUTC(transaction.date)

val DisplayTransaction.isPending get() = TransactionUtil.isTransactionPending(transaction.pendingStatus)

// A pending transaction only shows images once the provider has some.
internal fun TransactionDetailsViewState.showImages() =
        displayTransaction?.isPending != true || providerImages.isNotEmpty()

fun DisplayTransaction.tagsButtonViewState(): MenuButtonViewState {
    val hasTags = tags.isNotEmpty()
    return MenuButtonViewState(hasTags, if (hasTags) R.string.tags else R.string.add_tags)
}

/**
 * Tags are ordered with sortedIgnoreCase and joined with commas. An empty tag list yields null
 * instead of an empty string.
 */
fun DisplayTransaction.tagsSubtext(): String? = tags
        .sortedIgnoreCase()
        .joinToString(", ")
        .takeIf { it.isNotEmpty() }

internal fun TransactionDetailsViewState.notesButtonViewState(): MenuButtonViewState {
    // Notes that are blank, such as only spaces, count as none, so the button offers to add notes.
    val hasNotes = !displayNotes.isNullOrBlank()
    return MenuButtonViewState(hasNotes, if (hasNotes) R.string.notes else R.string.add_notes)
}

internal fun TransactionDetailsViewState.imagesViewState(): MenuButtonViewState {
    // Either kind of image is enough to show the filled Images label.
    val hasImages = userImages.isNotEmpty() || providerImages.isNotEmpty()
    return MenuButtonViewState(hasImages, if (hasImages) R.string.images else R.string.add_images)
}

/**
 * Joins the institution name and the account name with a dash, so Bank and Checking give "Bank -
 * Checking".
 */
fun getAccountInstitutionText(account: Account, institutionName: String) = "$institutionName - ${account.name}"
