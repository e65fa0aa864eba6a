/*
 * Extension functions that return copies of DevicesViewState for a removed device, for a new
 * pending-removal map, or for a closed info dialog.
 */
package com.welnemex.android.settings.presentation.devices

import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId

/**
 * The device is gone from the list, and so is its removal progress.
 */
internal fun DevicesViewState.removedDeviceUpdate(device: DeviceRegistration) = copy(
    deviceRegistrations = deviceRegistrations - device,
    pendingRemovalState = pendingRemovalState - device.deviceRegistrationId,
)

/**
 * Replaces the whole map rather than merging into it, so callers pass the full removal state for
 * every device.
 */
internal fun DevicesViewState.pendingRemovalUpdate(
    pendingRemovalState: Map<DeviceRegistrationId, RemoveDeviceActionState>,
) = copy(pendingRemovalState = pendingRemovalState)

internal fun DevicesViewState.dismissDialogUpdate() = copy(infoDialog = null)
