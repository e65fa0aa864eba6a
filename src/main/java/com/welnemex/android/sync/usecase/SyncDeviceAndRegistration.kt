package com.welnemex.android.sync.usecase

import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase

class SyncDeviceAndRegistration(
    private val syncUseCase: SyncDeviceAndRegistrationUseCase,
) {
    // Invoked rather than run directly, so the use case runs on its io dispatcher.
    suspend fun run(): SyncResult =
        when (val result = syncUseCase(Unit)) {
            SyncDeviceAndRegistrationUseCase.Result.Success -> SyncResult.Success
            is SyncDeviceAndRegistrationUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
