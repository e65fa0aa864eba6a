package com.welnemex.android.settings.usecase.devices

import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.settings.presentation.devices.DevicesViewState
import com.welnemex.android.settings.presentation.devices.RemoveDeviceActionState
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Loads the current user's registered devices into a fresh devices screen state, marking this
 * device and offering the removal of each other one. A failed load gives the error state with no
 * devices.
 */
class DevicesViewStateUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val deviceNetworkService: DeviceNetworkService,
    private val deviceProvider: DeviceProvider,
) {
    suspend fun run(): DevicesViewState {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val currentDeviceId = deviceProvider.deviceId()
        return deviceNetworkService.getDevices(userId).fold(
            ifLeft = { DevicesViewState(emptyList(), isLoading = false, isError = true, null, currentDeviceId, emptyMap()) },
            // Each device but this one offers its removal.
            ifRight = { devices ->
                val removable = devices.filter { it.deviceId != currentDeviceId }
                    .associate { it.deviceRegistrationId to RemoveDeviceActionState.SHOW_ACTION }
                DevicesViewState(devices, isLoading = false, isError = false, null, currentDeviceId, removable)
            },
        )
    }
}
