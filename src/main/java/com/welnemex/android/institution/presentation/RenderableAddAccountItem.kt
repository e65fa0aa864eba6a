package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.StringProvider

/** One option of the add account page, as its row shows it. */
data class RenderableAddAccountItem(
    val type: RenderableAddAccountItemType,
    val title: StringProvider,
    val description: StringProvider?,
)
