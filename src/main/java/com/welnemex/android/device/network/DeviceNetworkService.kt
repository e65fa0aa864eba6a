/*
 * Server calls on a user's device registrations, each returning an Arrow Either with a typed error
 * on the left and the result on the right.
 */
package com.welnemex.android.device.network

import arrow.core.Either
import com.welnemex.android.device.model.DeleteDeviceError
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.model.GetDevicesError
import com.welnemex.android.user.model.UserId

interface DeviceNetworkService {

    /**
     * The right side holds registrations already in domain form, and the left side holds
     * GetDevicesError.
     */
    suspend fun getDevices(userId: UserId): Either<GetDevicesError, List<DeviceRegistration>>

    /** Signs this device out of the user's profile. */
    suspend fun deleteCurrentDevice(userId: UserId): Either<DeleteDeviceError, Unit>

    /**
     * Unlike deleteCurrentDevice, the registration to remove is named by its id.
     */
    suspend fun deleteDevice(
        userId: UserId,
        jwtDeviceRegistrationId: DeviceRegistrationId,
    ): Either<DeleteDeviceError, Unit>
}
