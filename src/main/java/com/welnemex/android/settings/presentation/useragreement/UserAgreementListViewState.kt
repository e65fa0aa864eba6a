package com.welnemex.android.settings.presentation.useragreement

/**
 * The agreements the user can read again: the EULA, the documents disclosure and the privacy
 * policy, those the institution has.
 */
data class UserAgreementListViewState(
    val renderableItems: List<RenderableUserAgreementListItem> = emptyList(),
)
