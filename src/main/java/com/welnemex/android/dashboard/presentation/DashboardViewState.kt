/*
 * Immutable snapshot of the dashboard screen. Most fields pass through as given. The getters
 * compute display values on each read: the greeting text from greeting, a fixed accounts title,
 * and an error dialog state when an institution link failed.
 */
package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.sync.model.SyncStatuses

/**
 * Everything the dashboard screen shows: the header (greeting, accounts, sync state), the cards
 * and the state of an institution link being opened.
 */
data class DashboardViewState(
    val institutionName: String,
    val accountViewState: AccountViewState?,
    val dashboardCards: List<DashboardCardViewState>,
    val greeting: DashboardGreeting,
    val addConnectionEnabled: Boolean,
    val switchUserEnabled: Boolean,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
    val syncStatuses: SyncStatuses,
    val rdcProvider: RdcProvider?,
    val conversationsEnabled: Boolean,
    val contactEmail: String?,
    val loadingInstitutionLink: Boolean,
    val institutionLinkFailed: Boolean,
    val requiresUserProfile: Boolean?,
) {
    val showProgressForInstitutionLink: Boolean get() = loadingInstitutionLink

    /**
     * Loading gives an empty string, so no greeting text appears. NoName uses the plain greeting,
     * and Named(name) fills name into the named greeting.
     */
    val userGreeting: StringProvider
        get() = when (greeting) {
            DashboardGreeting.Loading -> "".asStringProvider()
            DashboardGreeting.NoName -> R.string.dashboard_greeting.asStringProvider()
            is DashboardGreeting.Named -> R.string.dashboard_greeting_named.asStringProvider(greeting.name)
        }

    val accountSectionTitle: StringProvider get() = R.string.accounts.asStringProvider()

    /** The error shown when an institution link could not be opened. */
    val confirmationDialogViewState: ConfirmationDialogViewState?
        get() = if (institutionLinkFailed) {
            // Only institutionLinkFailed decides: a dialog with a message and an OK button, or
            // null otherwise.
            ConfirmationDialogViewState(
                message = R.string.something_went_wrong.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
            )
        } else {
            null
        }
}
