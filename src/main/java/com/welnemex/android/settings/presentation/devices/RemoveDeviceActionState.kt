package com.welnemex.android.settings.presentation.devices

/**
 * What a device row shows for removal: nothing, the remove action, progress, or an error.
 */
enum class RemoveDeviceActionState {
    SHOW_NOTHING,
    SHOW_ACTION,
    SHOW_PROGRESS,
    SHOW_ERROR,
}
