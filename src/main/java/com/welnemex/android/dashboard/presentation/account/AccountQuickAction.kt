package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.InstitutionLink

/**
 * The shortcuts shown under the dashboard's accounts.
 */
sealed class AccountQuickAction {
    object Transfer : AccountQuickAction()
    object AggregationTransfer : AccountQuickAction()
    object Deposit : AccountQuickAction()
    object Pay : AccountQuickAction()
    object Message : AccountQuickAction()
    object Zelle : AccountQuickAction()

    /** Opens the institution's member transfer link, or the app's own member transfer when null. */
    data class MemberTransfer(val title: StringProvider, val link: InstitutionLink?) : AccountQuickAction()

    data class Documents(val title: String) : AccountQuickAction()
}
