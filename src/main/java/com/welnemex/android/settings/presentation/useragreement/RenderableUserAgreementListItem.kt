package com.welnemex.android.settings.presentation.useragreement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.settings.navigation.UserAgreementType

/**
 * One agreement in the user agreements list: its name, and which agreement it opens.
 */
data class RenderableUserAgreementListItem(
    val name: StringProvider,
    val type: UserAgreementType,
)
