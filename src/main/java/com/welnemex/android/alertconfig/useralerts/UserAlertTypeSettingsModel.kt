/*
 * Binds one row of the alert-type channel list from a single channel's view state. Each row shows
 * the channel's label and contact, plus either a toggle or a required marker. Tapping the toggle
 * passes the channel type and the toggle's checked state to the callback supplied by the list
 * controller.
 */
package com.welnemex.android.alertconfig.useralerts

import android.view.View
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigUserAlertTypeSetingsItemBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class UserAlertTypeSettingsModel(
    private val alertChannel: AlertConfigChannelViewState,
    private val onChannelToggleClicked: (channelType: AlertConfigChannelType, enable: Boolean) -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigUserAlertTypeSetingsItemBinding>(
        ViewAlertConfigUserAlertTypeSetingsItemBinding::inflate,
    ) {
    override fun bind(
        holder: ViewBindingRecyclerHolder<ViewAlertConfigUserAlertTypeSetingsItemBinding>,
    ) {
        super.bind(holder)
        holder.views.apply {
            // A click listener is used rather than a checked-change listener, so setting isChecked
            // further down never triggers the callback.
            channelToggle.setOnClickListener {
                onChannelToggleClicked(alertChannel.alertConfigChannelType, channelToggle.isChecked)
            }
            channelLabel.text =
                alertConfigChannelLabel[alertChannel.alertConfigChannelType]?.let {
                    channelLabel
                        .context
                        .getString(it)
                }
            // Null, empty and whitespace-only ids are all hidden; for example "  " gives GONE.
            channelContact.visibility = when (alertChannel.id.isNullOrBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            channelContact.text = alertChannel.id
            channelToggle.visibility = when (alertChannel.alertChannelSetting.overridable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            channelToggle.isChecked = alertChannel.alertChannelSetting.enabled
            // This is the opposite of the toggle's visibility, so each row shows exactly one of
            // the toggle and the required marker.
            channelRequired.visibility = when (alertChannel.alertChannelSetting.overridable) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }
}
