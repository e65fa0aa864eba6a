/*
 * Turns a list of channel view states into recycler models, one per channel, each wired to the
 * toggle callback given at construction.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AlertTypeSettingsListController(
    private val onChannelToggleClicked: (AlertConfigChannelType, Boolean) -> Unit
) : RecyclerController() {
    /**
     * Delegated to RebuildProperty and starting empty, so createModels yields no rows until data
     * is assigned.
     */
    var data: List<AlertConfigChannelViewState> by RebuildProperty(emptyList())
    /**
     * Each row's id depends only on its channel type, so it stays the same across rebuilds.
     */
    override fun createModels(): List<RecyclerModel<*>> = data.map { channelViewState ->
        UserAlertTypeSettingsModel(channelViewState, onChannelToggleClicked).id(channelViewState.alertConfigChannelType.toString())
    }
}
