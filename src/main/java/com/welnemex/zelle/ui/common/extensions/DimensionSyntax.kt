/*
 * Turns density-independent pixels into raw pixels for any Context, scaled by its resources'
 * display metrics.
 */
package com.welnemex.zelle.ui.common.extensions

import android.content.Context
import android.util.TypedValue

interface DimensionSyntax {

    /** Converts dip to pixels. */
    fun Context.dipToPixels(dipValue: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            this.resources.displayMetrics
        )

}
