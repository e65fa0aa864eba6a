/*
 * Puts an element to the right of a shared vertical barrier, top-aligned with secCodeLabelRef. It
 * fills the space between the barrier plus 16 dp and the parent's end minus 16 dp.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BatchDetailsSecCodeBarrierConstraint(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val secCodeLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(barrier, margin = 16.dp)
  /**
   * There is no margin here, so this value's top matches its label's top exactly.
   */
  it.top.linkTo(secCodeLabelRef.top)
  it.end.linkTo(it.parent.end, margin = 16.dp)
  /**
   * fillToConstraints stretches the width between the links, so long text wraps instead of running
   * past the parent's end.
   */
  it.width = Dimension.fillToConstraints
}
