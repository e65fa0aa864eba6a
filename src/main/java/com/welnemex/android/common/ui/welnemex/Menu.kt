/*
 * Tints each item's icon with one color and skips items that have no icon; mutate() keeps the
 * filter off drawables shared elsewhere.
 */
package com.welnemex.android.common.ui.welnemex

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu

fun Menu.tintIcons(color: Int) {
    (0 until size()).forEach {
        getItem(it).icon?.mutate()?.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
