package com.welnemex.android.ensenta.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.ensenta.common.view.EnsentaSessionExpiredDialog
import com.welnemex.android.ensenta.history.details.view.CheckImageDetailsFragment
import com.welnemex.android.ensenta.history.details.view.DepositItemBottomSheetDialogFragment
import com.welnemex.android.ensenta.history.details.view.EnsentaDepositDetailsFragment
import com.welnemex.android.ensenta.history.list.view.EnsentaDepositHistoryFragment
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaHistoryFlow

/**
 * The deposit history's nested graph: the list, a deposit's details, an item's sheet and a check
 * image, with the session-expired dialog. Its screens share the history view model scoped to this
 * graph. The deposit flow that "make a deposit" leads to is not part of the app's graph, so that
 * action is left out and the button's navigation is only logged.
 */
fun NavGraphBuilder.ensentaHistoryNavigation() {
    navigation(id = EnsentaHistoryFlow.id, startDestination = EnsentaHistoryFlow.DepositHistory.id) {
        fragment<EnsentaDepositHistoryFragment>(EnsentaHistoryFlow.DepositHistory.id)
        fragment<EnsentaDepositDetailsFragment>(EnsentaHistoryFlow.DepositDetails.id)
        dialog<DepositItemBottomSheetDialogFragment>(EnsentaHistoryFlow.DepositItemBottomSheet.id) {
            defaultAction(EnsentaHistoryFlow.DepositItemBottomSheet.toCheckImageDetails, EnsentaHistoryFlow.CheckImageDetails.id)
        }
        dialog<CheckImageDetailsFragment>(EnsentaHistoryFlow.CheckImageDetails.id)
        dialog<EnsentaSessionExpiredDialog>(EnsentaDestinations.SessionExpired.id)

        defaultAction(EnsentaHistoryFlow.toDepositDetails, EnsentaHistoryFlow.DepositDetails.id)
        defaultAction(EnsentaHistoryFlow.toDepositItemBottomSheet, EnsentaHistoryFlow.DepositItemBottomSheet.id)
        defaultAction(EnsentaHistoryFlow.toSessionExpired, EnsentaDestinations.SessionExpired.id)
        defaultAction(EnsentaHistoryFlow.restartFlowOnUnrecoverableError, EnsentaHistoryFlow.id, EnsentaHistoryFlow.id to true)
    }
}
