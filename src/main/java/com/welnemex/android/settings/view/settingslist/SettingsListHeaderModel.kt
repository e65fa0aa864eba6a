/*
 * Draws a section header row from a string resource title.
 */
package com.welnemex.android.settings.view.settingslist

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.SettingsListHeaderRowBinding

/**
 * A section title between the settings rows.
 */
data class SettingsListHeaderModel(
    @StringRes val title: Int,
) : ViewBindingRecyclerModel<SettingsListHeaderRowBinding>(SettingsListHeaderRowBinding::inflate) {

    /**
     * The base bind runs first, then the title text is set.
     */
    override fun bind(holder: ViewBindingRecyclerHolder<SettingsListHeaderRowBinding>) {
        super.bind(holder)
        // title is a string resource id, so setText resolves it from resources.
        holder.views.title.setText(title)
    }
}
