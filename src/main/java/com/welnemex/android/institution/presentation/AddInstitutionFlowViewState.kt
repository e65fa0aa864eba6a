/*
 * State shared by the add-institution screens: whether a request runs, and its error.
 */
package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AddInstitutionFlowViewState(
    val adding: Boolean = false,
    val errorDialog: ConfirmationDialogViewState? = null,
)
