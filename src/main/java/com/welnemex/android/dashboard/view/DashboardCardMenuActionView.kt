package com.welnemex.android.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.ViewDashboardCardMenuActionBinding
import com.welnemex.android.dashboard.model.DashboardCardSize

/**
 * One row of a dashboard card's menu: an action with an icon, a title and a subtitle, or a choice
 * between a few options (such as the card's size) shown as radio buttons.
 */
class DashboardCardMenuActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views = ViewDashboardCardMenuActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.DashboardCardMenuActionView, defStyleAttr, 0).apply {
                getResourceId(R.styleable.DashboardCardMenuActionView_icon, 0).takeIf { it != 0 }?.let {
                    views.icon.setImageResource(it)
                }
                getString(R.styleable.DashboardCardMenuActionView_title)?.let { setTitle(it) }
                getString(R.styleable.DashboardCardMenuActionView_subText)?.let { setSubtitle(it) }
                recycle()
            }
        }
        views.subtitle.isVisible = !views.subtitle.text.isNullOrEmpty()
        views.enumSelectionGroupContainer.isVisible = false
        views.progressBar.isVisible = false
    }

    fun setTitle(title: String) {
        views.title.text = title
    }

    fun setSubtitle(subtitle: String) {
        views.subtitle.text = subtitle
        views.subtitle.isVisible = subtitle.isNotEmpty()
    }

    fun setOnActionListener(listener: () -> Unit) {
        views.container.setOnClickListener { listener() }
    }

    /**
     * Shows one radio button per option, in the map's order, with [selected] checked; picking
     * another option reports it to [onSelected].
     */
    fun <T> setEnumSelection(options: Map<T, StringProvider>, selected: T, onSelected: (T) -> Unit) {
        views.enumSelectionGroupContainer.isVisible = true
        views.enumSelectionGroup.setOnCheckedChangeListener(null)
        views.enumSelectionGroup.removeAllViews()
        val values = options.keys.toList()
        options.entries.forEachIndexed { index, (value, label) ->
            views.enumSelectionGroup.addView(
                RadioButton(context).apply {
                    id = generateViewId()
                    tag = index
                    text = label.provideString(context)
                    isChecked = value == selected
                }
            )
        }
        views.enumSelectionGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.findViewById<RadioButton>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            if (values[index] != selected) onSelected(values[index])
        }
    }

    /** While loading, the choice can't be changed. */
    fun setLoading(loading: Boolean) {
        views.progressBar.isVisible = loading
        views.enumSelectionGroup.children.forEach { it.isEnabled = !loading }
    }
}

/** The sizes a card offers, smallest first, with the names the menu shows for them. */
fun Set<DashboardCardSize>.associateWithDisplayStrings(): Map<DashboardCardSize, StringProvider> =
    sorted().associateWith {
        when (it) {
            DashboardCardSize.SMALL -> StringProvider.stringProviderForResource(R.string.small)
            DashboardCardSize.LARGE -> StringProvider.stringProviderForResource(R.string.large)
        }
    }
