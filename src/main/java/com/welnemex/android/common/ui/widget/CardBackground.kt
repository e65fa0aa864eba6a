package com.welnemex.android.common.ui.widget

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * The background of one section of a card that is split over several views: only the card's
 * outer corners are rounded.
 */
class CardBackground(@ColorInt color: Int, cornerRadius: Float, section: Section) : GradientDrawable() {

    enum class Section {
        /** The first section: rounded top corners. */
        TOP,
        /** A section between others: no rounded corners. */
        MIDDLE,
        /** The last section: rounded bottom corners. */
        BOTTOM,
        /** A card of one section: every corner rounded. */
        ALL_SIDES,
    }

    init {
        setColor(color)
        val top = if (section == Section.TOP || section == Section.ALL_SIDES) cornerRadius else 0f
        val bottom = if (section == Section.BOTTOM || section == Section.ALL_SIDES) cornerRadius else 0f
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }
}
