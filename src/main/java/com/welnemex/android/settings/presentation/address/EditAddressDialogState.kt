/*
 * Lists the two error dialogs the edit-address page can show.
 */
package com.welnemex.android.settings.presentation.address

sealed interface EditAddressDialogState {
    object MaintenanceModeDialog : EditAddressDialogState

    object GenericErrorDialog : EditAddressDialogState
}
