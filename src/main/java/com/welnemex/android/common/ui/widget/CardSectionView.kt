package com.welnemex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.welnemex.R

/**
 * One section of a card made of several views, raised above the page and drawn with a
 * [CardBackground] for its place in the card.
 */
class CardSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var section = CardBackground.Section.ALL_SIDES

    val elevatedSection: CardBackground.Section
        get() = section

    init {
        elevation = resources.getDimension(R.dimen.card_shadow_default)
        setElevatedSection(section)
    }

    fun setElevatedSection(section: CardBackground.Section) {
        this.section = section
        background = CardBackground(
            context.getColorIntFromAttr(R.attr.primary_content_background_color),
            resources.getDimension(R.dimen.card_corner_radius_default),
            section,
        )
    }
}
