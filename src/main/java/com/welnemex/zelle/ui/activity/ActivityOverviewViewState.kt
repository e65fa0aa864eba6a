/*
 * What the activity overview screen draws: the loading flag, tab headers, the selected tab's
 * activity, an optional progress message and an error dialog.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ActivityOverviewViewState {
    val activityLoading: Boolean
    val activityTabs: List<ActivityTab>
    val activityOverview: ActivityOverview
    val progressMessage: StringProvider?
    val dialogState: ConfirmationDialogViewState?
}
