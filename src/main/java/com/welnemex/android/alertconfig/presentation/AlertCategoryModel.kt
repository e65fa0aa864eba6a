/*
 * Binds one alert category row in a recycler list. It shows the category name and an icon that the
 * IconResolver maps to a drawable resource. A badge with the number of active alerts is visible
 * only when that number is above zero. Tapping the row passes the category to the onClick
 * callback.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.core.view.isVisible
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.AlertCategory
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigAccountAlertCategoriesItemBinding

internal data class AlertCategoryModel(
    private val category: AlertCategory,
    private val activeAlertCount: Int,
    private val iconResolver: IconResolver,
    private val accountId: String,
    private val onClick: (AlertCategory) -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigAccountAlertCategoriesItemBinding>(ViewAlertConfigAccountAlertCategoriesItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigAccountAlertCategoriesItemBinding>) {
        // Calls the base bind first, then fills the row's views.
        super.bind(holder)

        with (holder.views) {
            categoryName.text = category.name
            val icon = iconResolver.getDrawableResource(category.icon)
            categoryIcon.setImageResource(icon)
            // Inside with(holder.views) the name activeAlertCount refers to the badge view, so
            // this@AlertCategoryModel is needed to reach the count. For example, a count of 0
            // hides the badge and a count of 3 shows it.
            activeAlertCount.isVisible = this@AlertCategoryModel.activeAlertCount > 0
            // The text is formatted even when the badge is hidden.
            activeAlertCount.text = holder.context.getString(R.string.count_active, this@AlertCategoryModel.activeAlertCount)
            root.setOnNavigationClickListener {
                onClick(category)
            }
        }
    }
}
