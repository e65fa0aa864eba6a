/*
 * Turns the storage's Either into a result: the Left side, permission denied, becomes
 * PermissionDenied, and the Right list becomes Success.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage

class GetDeviceContactsUseCase(
    private val deviceContactStorage: DeviceContactStorage,
) {
    suspend fun fetchDeviceContacts(): GetDeviceContactsResult =
        deviceContactStorage.getContacts().fold(
            { GetDeviceContactsResult.PermissionDenied },
            { GetDeviceContactsResult.Success(it) },
        )
}
