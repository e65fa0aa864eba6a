/*
 * Places a composable at the parent's start edge and 16 dp below the element that achCompanyRef
 * points to, as a reusable constraint block.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BatchDetailsAchCompanyConstraint(
  private val achCompanyRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(it.parent.start, margin = 16.dp)
  /**
   * The top links to achCompanyRef's bottom, so this row moves down whenever that element grows.
   */
  it.top.linkTo(achCompanyRef.bottom, margin = 16.dp)
}
