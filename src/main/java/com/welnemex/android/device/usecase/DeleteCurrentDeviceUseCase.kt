/*
 * Deletes the current device for the user from RequireCurrentUserUseCase: that user's welnemexId
 * is wrapped as a UserId and handed to the network service, whose Either result is returned
 * unchanged.
 */
package com.welnemex.android.device.usecase

import arrow.core.Either
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class DeleteCurrentDeviceUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val deviceNetworkService: DeviceNetworkService
) {
    suspend fun run(): Either<DeleteDeviceError, Unit> =
        requireCurrentUserUseCase.run()
            .welnemexId.let(::UserId)
            .let { deviceNetworkService.deleteCurrentDevice(it) }
}
