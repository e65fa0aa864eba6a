/*
 * Stateless predicate that returns true only while the view state's initiateSuccess is null, and
 * false once any value is set.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState

private object InitiateSuccessAbsent : (InitiateAchBatchViewState) -> Boolean {
  override fun invoke(viewState: InitiateAchBatchViewState) = viewState.initiateSuccess == null
}
