package com.welnemex.android.ach.presentation.edit

/**
 * Enumeration of the type of bottom sheet shown while editing an ACH batch.
 */
enum class EditAchBatchBottomSheet {
    /**
     * CompanySelection, CompanyIdEditing and DiscretionaryDataEditing each have a matching sheet
     * state class.
     */
    CompanySelection,
    CompanyIdEditing,
    SecCodeSelection,
    EntryDescriptionEditing,
    DiscretionaryDataEditing,
}
