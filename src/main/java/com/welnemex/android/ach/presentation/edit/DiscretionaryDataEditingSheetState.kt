package com.welnemex.android.ach.presentation.edit

/**
 * View state for the discretionary data editing sheet.
 */
data class DiscretionaryDataEditingSheetState(
    val editedDiscretionaryData: String,
)
