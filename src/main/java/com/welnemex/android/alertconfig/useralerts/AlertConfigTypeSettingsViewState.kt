/*
 * Models the alert-type settings screen as one of four states: loading, content, error, or
 * finished.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class AlertConfigTypeSettingsViewState {
    object Loading : AlertConfigTypeSettingsViewState()
    /**
     * Content holds the channel rows, an overridable flag, a saving flag, and an optional
     * confirmation dialog that defaults to none.
     */
    data class Content(
        val name: String,
        val description: String,
        val channelViewStates: ArrayList<AlertConfigChannelViewState>,
        val isOverridable: Boolean,
        val saving: Boolean,
        val dialog: ConfirmationDialogViewState? = null
    ) : AlertConfigTypeSettingsViewState()

    object Error : AlertConfigTypeSettingsViewState()
    object Finished : AlertConfigTypeSettingsViewState()
}
