/*
 * Binds a filter options section header. The title and button texts come from string resources,
 * and the button's visibility and click come straight from the model's fields.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.welnemex.databinding.RowFilterOptionsSectionTitleBinding

/**
 * A section title with its select-all or deselect-all button, hidden when the section is empty.
 */
internal data class FilterOptionsHeaderModel(
    @StringRes val title: Int,
    @StringRes val buttonText: Int,
    val showButton: Boolean,
    val buttonClickListener: () -> Unit
) : ViewBindingRecyclerModel<RowFilterOptionsSectionTitleBinding>(RowFilterOptionsSectionTitleBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsSectionTitleBinding>) {
        super.bind(holder)

        holder.views.title.setText(title)
        holder.views.selectAll.setText(buttonText)
        // Visibility is set on every bind because a recycled row may keep the other setting from
        // an earlier section.
        holder.views.selectAll.isVisible = showButton
        // The listener is replaced on every bind, so a recycled row never calls the callback of
        // the model it showed before.
        holder.views.selectAll.setOnClickListener { buttonClickListener() }
    }
}
