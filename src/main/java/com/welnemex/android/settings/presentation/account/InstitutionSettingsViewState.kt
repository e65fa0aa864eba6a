/*
 * Holds the immutable state of an institution settings screen: account settings, the primary
 * institution, an account search result, loading and delete-progress flags, and two optional
 * confirmation dialogs.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.usecase.SearchAccountsResult
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * As a data class, copy() yields updated states and equals() compares all seven fields.
 */
data class InstitutionSettingsViewState(
    val institutionLevelAccountSettings: InstitutionLevelAccountSettings?,
    val deleteInstitutionFailureDialog: ConfirmationDialogViewState?,
    val deleteInstitutionDialog: ConfirmationDialogViewState?,
    val showDeleteInstitutionProgress: Boolean,
    val isLoading: Boolean,
    val searchAccountsResult: SearchAccountsResult,
    val primaryInstitution: PrimaryInstitution?,
)
