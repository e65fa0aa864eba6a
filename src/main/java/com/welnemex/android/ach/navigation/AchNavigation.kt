/*
 * Builds the ACH part of a fragment navigation graph as one nested graph whose start destination
 * and batch list and detail destinations depend on whether the device is a tablet. On tablets a
 * single dual-pane fragment carries the list actions and both detail action sets. On phones the
 * list, active details and historical details are separate fragments, each with its own actions.
 * Recipients, edit and a nested initiate flow, which runs from initiate to high-risk
 * authorization, are added for both layouts. The private helpers attach the same defaultAction
 * links in either layout.
 */
package com.welnemex.android.ach.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.ach.view.AchListFragment
import com.welnemex.android.ach.view.details.ActiveAchBatchDetailsFragment
import com.welnemex.android.ach.view.details.HistoricalAchBatchDetailsFragment
import com.welnemex.android.ach.view.edit.EditAchBatchFragment
import com.welnemex.android.ach.view.initiate.InitiateAchBatchFragment
import com.welnemex.android.ach.view.recipients.ActiveAchBatchRecipientsFragment
import com.welnemex.android.ach.view.recipients.HistoricalAchBatchRecipientsFragment
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment

/**
 * The same isTablet flag feeds startingDestinationId and every id(isTablet) call, so the start
 * destination and action targets are computed from the same layout choice that picks which
 * fragments this function adds.
 */
fun NavGraphBuilder.achNavigation(isTablet: Boolean) {
  navigation(
    id = AchDestinations.Ach.id,
    startDestination = AchDestinations.Ach.startingDestinationId(isTablet),
  ) {
    if (isTablet) {
      // Tablet AchDualPane
      fragment<AchDualPaneFragment>(
        id = AchDestinations.Ach.AchDualPane.id,
      ) {
        // All three action sets sit on the one dual-pane destination, so navigation started from
        // either pane is resolved from this destination.
        achBatchListActions(isTablet)
        activeAchBatchDetailsActions()
        historicalAchBatchDetailsActions()
      }
    } else {
      // Phone AchListFragment
      fragment<AchListFragment>(
        id = AchDestinations.Ach.AchBatchList.id(isTablet),
      ) {
        // The phone list gets only the list actions; the detail actions live on the separate
        // detail fragments added next.
        achBatchListActions(isTablet)
      }
      // Phone ActiveAchBatchDetails
      fragment<ActiveAchBatchDetailsFragment>(
        id = AchDestinations.Ach.ActiveAchBatchDetails.id(isTablet),
      ) {
        activeAchBatchDetailsActions()
      }
      // Phone HistoricalAchBatchDetailsFragment
      fragment<HistoricalAchBatchDetailsFragment>(
        id = AchDestinations.Ach.HistoricalAchBatchDetails.id(isTablet),
      ) {
        historicalAchBatchDetailsActions()
      }
    }
    
    // ActiveAchBatchRecipientsFragment – active ach batch
    fragment<ActiveAchBatchRecipientsFragment>(
      id = AchDestinations.Ach.ActiveAchBatchRecipients.id,
    )

    // HistoricalAchBatchRecipientsFragment – historical ach batch
    fragment<HistoricalAchBatchRecipientsFragment>(
      id = AchDestinations.Ach.HistoricalAchBatchRecipients.id,
    )
    
    // EditAchBatchFragment
    fragment<EditAchBatchFragment>(
      id = AchDestinations.Ach.EditAchBatch.id,
    )

    // InitiateAchBatchFlow
    navigation(
      id = AchDestinations.Ach.InitiateAchBatchFlow.id,
      startDestination = AchDestinations.Ach.InitiateAchBatchFlow.startingDestination,
    ) {
      // Wrapping initiate and authorization in their own nested graph lets other destinations
      // target the whole flow by one graph id.
      fragment<InitiateAchBatchFragment>(
        id = AchDestinations.Ach.InitiateAchBatchFlow.InitiateBatch.id,
      ) {
        // The only link inside the flow goes from initiating a batch to high-risk authorization.
        defaultAction(
          source = AchDestinations.Ach.InitiateAchBatchFlow.InitiateBatch.toHighRiskAuthorization,
          dest = AchDestinations.Ach.InitiateAchBatchFlow.HighRiskAuthorization.id,
        )
      }
      fragment<HighRiskAuthorizationFragment>(
        id = AchDestinations.Ach.InitiateAchBatchFlow.HighRiskAuthorization.id,
      )
    }
  }
}

private fun FragmentNavigatorDestinationBuilder.achBatchListActions(
  isTablet: Boolean
) {
  // The target id is computed from isTablet, so the same action id can point at different detail
  // destinations on phones and tablets.
  defaultAction(
    source = AchDestinations.Ach.AchBatchList.toActiveAchBatchDetails,
    dest = AchDestinations.Ach.ActiveAchBatchDetails.id(isTablet)
  )
  defaultAction(
    source = AchDestinations.Ach.AchBatchList.toHistoricalAchBatchDetails,
    dest = AchDestinations.Ach.HistoricalAchBatchDetails.id(isTablet)
  )
  defaultAction(
    source = AchDestinations.Ach.AchBatchList.toEditBatch,
    dest = AchDestinations.Ach.EditAchBatch.id
  )
}

private fun FragmentNavigatorDestinationBuilder.activeAchBatchDetailsActions() {
  defaultAction(
    source = AchDestinations.Ach.ActiveAchBatchDetails.toRecipients,
    dest = AchDestinations.Ach.ActiveAchBatchRecipients.id
  )
  // The target is the nested flow's graph id rather than a fragment, so navigating here enters the
  // flow at its startingDestination.
  defaultAction(
    source = AchDestinations.Ach.ActiveAchBatchDetails.toInitiateBatch,
    dest = AchDestinations.Ach.InitiateAchBatchFlow.id,
  )
}

private fun FragmentNavigatorDestinationBuilder.historicalAchBatchDetailsActions() {
  defaultAction(
    source = AchDestinations.Ach.HistoricalAchBatchDetails.toRecipients,
    dest = AchDestinations.Ach.HistoricalAchBatchRecipients.id
  )
}
