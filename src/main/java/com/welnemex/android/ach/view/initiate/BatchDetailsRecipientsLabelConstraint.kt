/*
 * Places an element 16 dp to the right of a shared vertical barrier and centres it vertically on
 * recipientsLabelRef. It has no end link and no width setting.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class BatchDetailsRecipientsLabelConstraint(
  private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
  private val recipientsLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(barrier, margin = 16.dp)
  it.top.linkTo(recipientsLabelRef.top)
  /**
   * Linking both the top and the bottom to the label centres this element vertically on the label,
   * even when the two heights differ.
   */
  it.bottom.linkTo(recipientsLabelRef.bottom)
}
