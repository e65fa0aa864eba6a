/*
 * Puts an element to the right of a shared vertical barrier, top-aligned with descriptionLabelRef.
 * It fills the width between the barrier plus 16 dp and the parent's end minus 16 dp.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BatchDetailsDescriptionBarrierConstraint(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val descriptionLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(barrier, margin = 16.dp)
  /**
   * The top links to the label's top with no margin, so the label and its value start on the same
   * line.
   */
  it.top.linkTo(descriptionLabelRef.top)
  it.end.linkTo(it.parent.end, margin = 16.dp)
  /**
   * fillToConstraints stretches the width across the gap between the links, so long text wraps
   * within that space.
   */
  it.width = Dimension.fillToConstraints
}
