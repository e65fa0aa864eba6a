package com.welnemex.android.device.usecase

import arrow.core.Either
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class DeleteDeviceUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val deviceNetworkService: DeviceNetworkService
) {
    /**
     * The argument is a registration id, not a DeviceId; the delete is scoped to the current
     * user's welnemexId.
     */
    suspend fun run(jwtDeviceRegistrationId: DeviceRegistrationId): Either<DeleteDeviceError, Unit> =
        requireCurrentUserUseCase.run()
            .welnemexId.let(::UserId)
            .let { deviceNetworkService.deleteDevice(it, jwtDeviceRegistrationId) }
}
