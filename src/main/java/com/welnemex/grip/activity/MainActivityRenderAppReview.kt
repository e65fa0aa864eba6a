/*
 * Passes each app review view state to the activity's renderAppReview method, acting as a
 * callback.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.appreview.AppReviewViewState

private class MainActivityRenderAppReview(
  private val activity: MainActivity
) : (AppReviewViewState) -> Unit {
  override fun invoke(state: AppReviewViewState) {
    activity.renderAppReview(state)
  }
}
