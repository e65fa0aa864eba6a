/*
 * Constrains a field to start 16dp after a vertical barrier, share its top with
 * recipientsLabelRef, and end 16dp before the parent's end.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class RecipientsFieldConstraints(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val recipientsLabelRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope): Unit =
    scope.run {
      start.linkTo(barrier, margin = 16.dp)
      top.linkTo(recipientsLabelRef.top)
      end.linkTo(parent.end, margin = 16.dp)
      // The width stretches between the start and end links, so the field grows or shrinks as the
      // barrier moves.
      width = Dimension.fillToConstraints
    }
}
