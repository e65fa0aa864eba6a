package com.welnemex.android.dashboard.presentation.account

import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider

/**
 * The account menu: the institution's open-account and connect-an-account labels (None hides the
 * option), whether accounts can be reordered and which add-institution flow connecting starts.
 */
data class AccountMenuViewState(
    val accountOpeningLinksLabelText: Option<StringProvider>,
    val connectAnAccountDescription: Option<StringProvider>,
    val showShowReorderOption: Boolean,
    val useNewAddInstitutionFlow: Boolean,
) {
    val openAccountLabel: Option<StringProvider> get() = accountOpeningLinksLabelText
    val connectAccountLabel: Option<StringProvider> get() = connectAnAccountDescription
    val showOrganizeAccounts: Boolean get() = showShowReorderOption
}
