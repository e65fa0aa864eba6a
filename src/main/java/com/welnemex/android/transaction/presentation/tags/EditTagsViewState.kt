package com.welnemex.android.transaction.presentation.tags

/**
 * Every tag the user has, the ones chosen for this transaction, and which part of the dialog
 * shows. showingProgress is set while the choice is saved.
 */
data class EditTagsViewState(
    val allTags: List<String>,
    val selectedTags: List<String>,
    val showingProgress: Boolean,
    val showError: Boolean,
    val subScreenState: EditTagsSubScreenState,
)
