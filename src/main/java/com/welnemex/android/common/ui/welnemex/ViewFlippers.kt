package com.welnemex.android.common.ui.welnemex

import android.view.View
import android.widget.ViewFlipper

/**
 * Shows [child], one of this flipper's children; a view that is not a child changes nothing.
 */
fun ViewFlipper.setFlipperView(child: View) {
    val index = indexOfChild(child)
    if (index >= 0 && index != displayedChild) {
        displayedChild = index
    }
}
