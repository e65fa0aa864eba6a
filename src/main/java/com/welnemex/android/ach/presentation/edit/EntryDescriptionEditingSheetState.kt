/*
 * Holds the entry description draft while its editing sheet is open.
 */
package com.welnemex.android.ach.presentation.edit

data class EntryDescriptionEditingSheetState(
    val editedEntryDescription: String
)
