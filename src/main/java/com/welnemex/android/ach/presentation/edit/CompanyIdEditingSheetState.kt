package com.welnemex.android.ach.presentation.edit

/**
 * View state for the company ID editing sheet.
 */
data class CompanyIdEditingSheetState(
    val editedCompanyId: String,
)
