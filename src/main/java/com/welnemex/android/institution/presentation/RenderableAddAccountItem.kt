package com.welnemex.android.institution.presentation

import com.welnemex.android.common.ui.StringProvider

data class RenderableAddAccountItem(
    val type: RenderableAddAccountItemType,
    val title: StringProvider,
    val description: StringProvider,
)
