/*
 * Binds one settings row into a recycler holder. The icon is either a remote institution image
 * loaded through the holder's request manager or a tinted drawable resource. The row also gets its
 * name and optional caption text, and a click reports the row's type to the listener. Divider
 * visibility and selection state come from the model on every bind.
 */
package com.welnemex.android.settings.view.settingslist

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import arrow.core.Either
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsListItemRowBinding
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType

data class SettingsListItemModel(
    val settingsListItem: RenderableSettingsListItem.Row,
    val isSelected: Boolean,
    val settingsItemClickListener: (SettingsListItemType) -> Unit
) : CustomViewBindingRecyclerModel<SettingsListItemRowBinding, SettingsListItemHolder>(SettingsListItemRowBinding::inflate) {

    override fun createNewHolder(): SettingsListItemHolder {
        return SettingsListItemHolder()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: SettingsListItemHolder) {
        super.bind(holder)

        // Holders are recycled, so any load still aimed at this icon from an earlier bind is
        // cancelled first; otherwise that slower load could finish later and replace the new
        // image.
        holder.requestManager.clear(holder.views.icon)

        val context = holder.itemView.context

        when (val imageResOrInstitutionUrl = settingsListItem.imageResOrInstitutionUrl) {
            is Either.Right -> {
                val url = imageResOrInstitutionUrl.value
                // Remote logos keep their own colors, so any tint left by an earlier
                // drawable-resource bind is removed before loading.
                holder.views.icon.clearImageColor()

                holder.requestManager
                    .load(url)
                    .fitCenter()
                    .circleCrop()
                    .placeholder(R.drawable.icon_default_institution)
                    .into(holder.views.icon)
            }
            is Either.Left -> {
                val drawableRes = imageResOrInstitutionUrl.value
                // Local drawables get a color selector, so the icon color follows the row's state,
                // such as checked or unchecked.
                holder.views.icon.setImageColor(
                    context.getColorStateList(R.color.selector_primary_text_to_primary_theme_text_color)
                )
                holder.views.icon.setImageResource(drawableRes)
            }
        }

        val name = settingsListItem.name.provideString(context)
        val caption = settingsListItem.caption?.provideString(context)

        holder.views.divider.isVisible = settingsListItem.shouldShowDivider
        holder.views.name.text = name
        holder.views.caption.text = caption
        // The caption is hidden when it is null, empty or only whitespace; for example, a caption
        // of " " is set as text but stays invisible.
        holder.views.caption.isVisible = caption?.isNotBlank() ?: false

        holder.views.checkableRowElement.setOnSingleClickListener {
            settingsItemClickListener.invoke(settingsListItem.settingsListItemType)
        }

        // The checked state is set on every bind so that a recycled row never keeps another item's
        // selection.
        holder.views.checkableRowElement.isChecked = isSelected
    }
}
