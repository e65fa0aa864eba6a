/*
 * Stateless selector that returns a view state's detailsExpanded flag wherever a (state) ->
 * Boolean function is expected.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState

private object DetailsExpandedSelector : (InitiateAchBatchViewState) -> Boolean {
  override fun invoke(viewState: InitiateAchBatchViewState): Boolean = viewState.detailsExpanded
}
