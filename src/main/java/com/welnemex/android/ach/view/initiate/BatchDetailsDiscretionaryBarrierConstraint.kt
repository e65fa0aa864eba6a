/*
 * Aligns an element with discretionaryLabelRef's top and places it to the right of a shared
 * vertical barrier. It stretches from 16 dp past the barrier to 16 dp before the parent's end.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BatchDetailsDiscretionaryBarrierConstraint(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val discretionaryLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(barrier, margin = 16.dp)
  /**
   * There is no top margin, so this element and its label begin on the same line.
   */
  it.top.linkTo(discretionaryLabelRef.top)
  it.end.linkTo(it.parent.end, margin = 16.dp)
  /**
   * fillToConstraints makes the width cover the full span between the start and end links, so long
   * values wrap inside that span.
   */
  it.width = Dimension.fillToConstraints
}
