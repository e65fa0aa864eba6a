/*
 * Places a composable at the parent's start edge and 16 dp below the element that companyIdRef
 * points to, which keeps the column stacked.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BatchDetailsCompanyIdConstraint(
  private val companyIdRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(it.parent.start, margin = 16.dp)
  /**
   * If companyIdRef's height changes, this element shifts down by the same amount.
   */
  it.top.linkTo(companyIdRef.bottom, margin = 16.dp)
}
