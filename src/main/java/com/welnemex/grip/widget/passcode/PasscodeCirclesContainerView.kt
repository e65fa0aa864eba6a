/*
 * A horizontal, centered row of circle images that shows passcode progress. setMaxNumberOfCircles
 * replaces all children with that many circles, and setNumberOfFilledCircles repaints them with
 * the first count filled and the rest empty.
 */
package com.welnemex.grip.widget.passcode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.welnemex.grip.R

/**
 * One circle per passcode digit, filled for each digit entered so far.
 */
class PasscodeCirclesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var filledCircles = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setMaxNumberOfCircles(count: Int) {
        removeAllViews()
        repeat(count) {
            addView(ImageView(context))
        }
        // Repaints the new circles, keeping the earlier fill but no more than the new size; 5
        // filled with 4 new circles gives 4 filled.
        setNumberOfFilledCircles(filledCircles.coerceAtMost(count))
    }

    fun setNumberOfFilledCircles(count: Int) {
        filledCircles = count
        for (index in 0 until childCount) {
            (getChildAt(index) as ImageView).setImageResource(
                if (index < count) R.drawable.icon_circle_filled_24 else R.drawable.icon_circle_empty_24
            )
        }
    }
}
