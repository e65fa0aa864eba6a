/*
 * Places a composable at the parent's start edge and 16 dp below the element that recipientsRef
 * points to, as one more stacked row.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BatchDetailsRecipientsConstraint(
  private val recipientsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(it.parent.start, margin = 16.dp)
  /**
   * If recipientsRef grows taller, this element moves down with it.
   */
  it.top.linkTo(recipientsRef.bottom, margin = 16.dp)
}
