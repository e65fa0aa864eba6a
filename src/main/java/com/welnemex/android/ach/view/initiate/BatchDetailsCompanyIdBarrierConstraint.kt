/*
 * Lays out an element in the column to the right of a shared vertical barrier and aligns its top
 * with companyIdLabelRef. The element stretches from 16 dp past the barrier to 16 dp before the
 * parent's end.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BatchDetailsCompanyIdBarrierConstraint(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val companyIdLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(barrier, margin = 16.dp)
  /**
   * There is no margin here, so this element's top lines up exactly with the top of its label.
   */
  it.top.linkTo(companyIdLabelRef.top)
  it.end.linkTo(it.parent.end, margin = 16.dp)
  /**
   * With fillToConstraints, the width spans the whole gap between the start and end links, so long
   * text wraps instead of overflowing.
   */
  it.width = Dimension.fillToConstraints
}
