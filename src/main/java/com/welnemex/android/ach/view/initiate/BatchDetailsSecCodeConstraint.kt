/*
 * Places a composable at the parent's start edge and 16 dp below the element that secCodeRef
 * points to, which stacks it under that row.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BatchDetailsSecCodeConstraint(
  private val secCodeRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by {
  it.start.linkTo(it.parent.start, margin = 16.dp)
  /**
   * This element tracks secCodeRef's bottom, so it shifts when that element resizes.
   */
  it.top.linkTo(secCodeRef.bottom, margin = 16.dp)
}
