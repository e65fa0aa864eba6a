/*
 * Builds its three children in code: an icon above a large count above a label, all centred in one
 * vertical column. Callers fill it through renderSingle or renderPlural. Both resolve the label
 * text and hand off to render. render tints the icon and the count with the colour picked by the
 * TallyTheme, sets both texts and writes one content description for the whole view.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R

/**
 * A count on a small dashboard card: an icon, the number and what is counted ("3 pending").
 */
class TallyCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Primary counts use the theme colour, secondary ones the secondary text colour. */
    enum class TallyTheme {
        PRIMARY,
        SECONDARY,
    }

    private val icon = ImageView(context)
    private val count = TextView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The icon is 24dp converted to pixels, used as both its width and height.
        val iconSize = ViewUtil.dipToPixels(context, 24f).toInt()
        addView(icon, LayoutParams(iconSize, iconSize))
        count.textSize = 24f
        addView(count)
        addView(label)
        // The label keeps the secondary colour whatever the theme, because render changes only the
        // icon and count colours.
        label.setTextColor(context.getColorIntFromAttr(R.attr.body_text_secondary_color))
    }

    fun renderSingle(theme: TallyTheme, @DrawableRes iconResId: Int, @StringRes labelResId: Int, quantity: Int) =
        render(theme, iconResId, context.getString(labelResId), quantity)

    /**
     * quantity only picks the plural form, for example the singular form for 1. The label is not
     * formatted with the number, which the count view shows on its own.
     */
    fun renderPlural(theme: TallyTheme, @DrawableRes iconResId: Int, @PluralsRes pluralsResId: Int, quantity: Int) =
        render(theme, iconResId, resources.getQuantityString(pluralsResId, quantity), quantity)

    private fun render(theme: TallyTheme, iconResId: Int, labelText: String, quantity: Int) {
        val color = context.getColorIntFromAttr(
            when (theme) {
                TallyTheme.PRIMARY -> R.attr.body_text_theme_color
                TallyTheme.SECONDARY -> R.attr.body_text_secondary_color
            }
        )
        icon.setImageResource(iconResId)
        icon.setColorFilter(color)
        count.setTextColor(color)
        count.text = quantity.toString()
        label.text = labelText
        contentDescription = "$quantity $labelText"
    }
}
