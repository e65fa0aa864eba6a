/*
 * Chooses the AnimatedContent transition for InitiateAchBatchViewState by checking detailsExpanded
 * on the target state. Each branch pairs an enter animation (left of with) with an exit animation.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState

private object BatchDetailsTransition :
  (AnimatedContentScope<InitiateAchBatchViewState>) -> ContentTransform {
  override fun invoke(scope: AnimatedContentScope<InitiateAchBatchViewState>): ContentTransform =
    scope.run {
      // Expanding: the old content fades out over 0–90 ms. The new content then grows down from
      // the top over 90–310 ms, so the fade ends just as the growth starts.
      if (targetState.detailsExpanded) {
        expandVertically(animationSpec = tween(220, delayMillis = 90), expandFrom = Alignment.Top) with
          fadeOut(animationSpec = tween(90))
      } else {
        // Collapsing: the old content shrinks toward the top over 0–220 ms. The new content fades
        // in over 175–265 ms, overlapping the end of the shrink.
        fadeIn(animationSpec = tween(90, delayMillis = 175)) with
          shrinkVertically(animationSpec = tween(220), shrinkTowards = Alignment.Top)
      }
    }
}
