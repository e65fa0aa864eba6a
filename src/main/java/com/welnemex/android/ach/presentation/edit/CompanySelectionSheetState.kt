package com.welnemex.android.ach.presentation.edit

import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId

/**
 * View state for the company selection sheet.
 */
data class CompanySelectionSheetState(
    val showProgress: Boolean,
    val showError: Boolean,
    val companies: List<AchCompany>?,
    val selectedCompanyDetailsId: AchCompanyDetailsId?,
)
