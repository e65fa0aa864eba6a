/*
 * Anchors a composable to the parent's top-start corner with 16 dp insets on both sides, as a
 * single shared object.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BatchDetailsStartTopConstraint : (ConstrainScope) -> Unit by {
    it.start.linkTo(it.parent.start, margin = 16.dp)
    it.top.linkTo(it.parent.top, margin = 16.dp)
}
