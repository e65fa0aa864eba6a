package com.welnemex.android.settings.presentation.devices

/**
 * The device details shown in the info dialog.
 */
data class InfoDialogState(val message: String)
