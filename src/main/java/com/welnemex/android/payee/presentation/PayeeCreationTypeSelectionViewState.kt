package com.welnemex.android.payee.presentation

import androidx.annotation.StringRes

/** The payee kinds the user can add, and the question above them. */
internal data class PayeeCreationTypeSelectionViewState(
    val selectableTypes: List<RenderablePayeeCreationTypeListItem>,
    @StringRes val headerText: Int,
)
