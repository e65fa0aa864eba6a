/*
 * Shows the card menu's header row, with an icon, a title and a subtitle held in an inflated
 * binding. Each value can come from XML attributes at construction. setTitle and setIcon overwrite
 * them at runtime, as the menu dialog does with the card title.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.getResourceId
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.ViewDashboardCardMenuHeaderBinding

public class DashboardCardMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views by viewBindings(ViewDashboardCardMenuHeaderBinding::inflate)

    init {
        // A view built in code without attributes keeps the layout's defaults.
        if(attrs != null) {
            applyAttributes(context, attrs, defStyleAttr)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // The delegate is read once into a local for the whole attribute pass.
        val views = views
        context.obtainStyledAttributes(
            attrs,
            R.styleable.DashboardCardMenuHeaderView,
            defStyleAttr,
            0
        ).apply {
            // Each lookup yields null for an attribute that is not set, so that part keeps its
            // layout default.
            val iconRes = getResourceId(R.styleable.DashboardCardMenuHeaderView_icon)
            val titleRes = getResourceId(R.styleable.DashboardCardMenuHeaderView_title)
            val subTextRes = getResourceId(R.styleable.DashboardCardMenuHeaderView_subText)
            iconRes?.let { views.titleIcon.setImageResource(it) }
            titleRes?.let { views.title.setText(it) }
            subTextRes?.let { views.subtitle.setText(it) }
            // The TypedArray is recycled only after all three values have been applied.
            recycle()
        }
    }

    fun setTitle(title: String) {
        views.title.text = title
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        views.titleIcon.setImageResource(iconRes)
    }
}
