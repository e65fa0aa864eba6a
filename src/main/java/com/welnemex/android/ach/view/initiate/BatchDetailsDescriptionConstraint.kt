/*
 * Places a composable at the parent's start edge and 16 dp below the element that descriptionRef
 * points to, which stacks it under that row.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BatchDetailsDescriptionConstraint(
  private val descriptionRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(it.parent.start, margin = 16.dp)
  /**
   * The offset follows descriptionRef's bottom, so a taller description pushes this element down.
   */
  it.top.linkTo(descriptionRef.bottom, margin = 16.dp)
}
