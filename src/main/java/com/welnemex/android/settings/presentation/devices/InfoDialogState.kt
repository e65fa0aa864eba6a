package com.welnemex.android.settings.presentation.devices

/**
 * The device details shown in the info dialog.
 */
internal data class InfoDialogState(val message: String)
