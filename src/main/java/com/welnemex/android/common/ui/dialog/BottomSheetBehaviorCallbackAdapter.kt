/*
 * Lets a caller pass a BottomSheetCallback as two lambdas; one left out does nothing.
 */
package com.welnemex.android.common.ui.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet callback made of two functions.
 */
class BottomSheetBehaviorCallbackAdapter(
    private val onSlide: (bottomSheet: View, slideOffset: Float) -> Unit = { _, _ -> },
    private val onStateChanged: (bottomSheet: View, newState: Int) -> Unit = { _, _ -> },
) : BottomSheetBehavior.BottomSheetCallback() {

    // onStateChanged here names the constructor lambda, not this method, so no recursion happens.
    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged.invoke(bottomSheet, newState)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide.invoke(bottomSheet, slideOffset)
}
