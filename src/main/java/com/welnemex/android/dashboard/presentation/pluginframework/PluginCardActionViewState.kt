package com.welnemex.android.dashboard.presentation.pluginframework

/**
 * Where a plugin card's action stands: not asked for yet, its URL ready, or the link lookup failed.
 */
sealed class PluginCardActionViewState {
    object PendingGetActionUrl : PluginCardActionViewState()
    data class SuccessGetActionUrl(val url: String) : PluginCardActionViewState()
    object ErrorGetActionUrl : PluginCardActionViewState()
}
