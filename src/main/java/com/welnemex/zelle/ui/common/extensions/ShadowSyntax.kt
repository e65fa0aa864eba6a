package com.welnemex.zelle.ui.common.extensions

import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.welnemex.zelle.ui.R

interface ShadowSyntax : MathSyntax {

    /** Sets up shadow on a LinearLayout shaped button so that it only appears while NestedScrollView
     *  has content left to scroll. */
    fun LinearLayout.setupWithNestedScroll(nestedScrollView: NestedScrollView) {
        val elevation = context.resources.getDimensionPixelSize(R.dimen.zelle_bottom_button_elevation).toFloat()
        // set elevation to 0 by default
        ViewCompat.setElevation(this, 0f)
        // show elevation if there's more data to be scrolled
        nestedScrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val hasViewToScroll = nestedScrollView.getChildAt(0).measuredHeight > nestedScrollView.measuredHeight
            // Rechecked on every layout because content height can change without a scroll; only
            // the first child is measured.
            ViewCompat.setElevation(this, if (hasViewToScroll) elevation else 0f)
        }
        // fade out the elevation based on scroll location
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val diff = (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY).toFloat()
            // elevation will fade out from 0 to 100 pixels from the bottom
            val elevationFactor = diff.mapRange(0f, 100f, 0f, 1f)
            // The factor comes from the pixels left to scroll. With 40 left it is 0.4, giving 40%
            // elevation, and with 100 or more it gives full elevation.
            ViewCompat.setElevation(this, elevation * elevationFactor)
        }
    }
}
