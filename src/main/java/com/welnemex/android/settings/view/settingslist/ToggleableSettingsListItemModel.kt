/*
 * Binds a settings row that has a switch. It sets the icon from a drawable resource, the name with
 * a spoken description, and a switch whose changes report the row's toggleable type and new state.
 * Tapping anywhere on the row flips the switch, which fires that same listener.
 */
package com.welnemex.android.settings.view.settingslist

import android.annotation.SuppressLint
import arrow.core.Either
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.RowSettingsListItemToggleableBinding
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType

data class ToggleableSettingsListItemModel(
    val settingsListItem: RenderableSettingsListItem.Row,
    val type: SettingsListItemType.ToggleableItem,
    val isToggled: Boolean,
    val onToggleListener: (type: SettingsListItemType.ToggleableItem, isToggled: Boolean) -> Unit
) : ViewBindingRecyclerModel<RowSettingsListItemToggleableBinding>(RowSettingsListItemToggleableBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewBindingRecyclerHolder<RowSettingsListItemToggleableBinding>) {
        super.bind(holder)
        val context = holder.views.root.context

        // The tint comes from the theme's primary body text color attribute and is applied before
        // the image is chosen.
        holder.views.icon.setImageColor(
            context.getColorIntFromAttr(R.attr.body_text_primary_color)
        )
        when (val imageResOrInstitutionUrl = settingsListItem.imageResOrInstitutionUrl) {
            // Institution URLs are not loaded into toggleable rows.
            is Either.Right -> {
                val url = imageResOrInstitutionUrl.value
                // The image is cleared so a recycled row does not keep showing an earlier item's
                // drawable.
                holder.views.icon.setImageDrawable(null)
            }
            is Either.Left -> holder.views.icon.setImageResource(imageResOrInstitutionUrl.value)
        }
        val name = settingsListItem.name.provideString(context)
        holder.views.name.text = name
        // The spoken description is the name, a space, and then the localized "button" string.
        holder.views.name.contentDescription = "$name ${context.getString(R.string.button)}"

        // A row click only flips the switch; reporting is left to the checked-change listener set
        // below.
        holder.views.root.setOnClickListener { holder.views.switchButton.toggle() }
        // The listener is removed before the bound value is set, so restoring the state does not
        // call onToggleListener as if the user had toggled it, and it is attached again right
        // after.
        holder.views.switchButton.setOnCheckedChangeListener(null)
        holder.views.switchButton.isChecked = isToggled
        // The lambda's isToggled shadows the property, so the listener reports the switch's new
        // state, not the bound value.
        holder.views.switchButton.setOnCheckedChangeListener { _, isToggled ->
            onToggleListener(type, isToggled)
        }
    }
}
