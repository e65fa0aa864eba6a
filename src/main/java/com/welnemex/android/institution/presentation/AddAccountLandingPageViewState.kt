package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/** The add account page: its options, the progress while a link's address is fetched, and an error. */
data class AddAccountLandingPageViewState(
    val items: List<RenderableAddAccountItem> = emptyList(),
    val showProgress: Boolean = false,
    val errorDialog: ConfirmationDialogViewState? = null,
)
