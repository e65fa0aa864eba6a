/*
 * Gives a view a CardBackground in the primary content background color with the default card
 * corner radius, shaped for the given card section.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.R

/** Draws the row as [section] of the activity card. */
internal fun View.setCardSection(section: CardBackground.Section) {
    // A new background replaces the old one on each call, so a recycled row takes this row's
    // section.
    background = CardBackground(
        context.getColorIntFromAttr(R.attr.primary_content_background_color),
        resources.getDimension(R.dimen.card_corner_radius_default),
        section,
    )
}
