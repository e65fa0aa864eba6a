package com.welnemex.android.device.model

sealed class DeleteDeviceError {
    /** The server couldn't be reached. */
    object NetworkError : DeleteDeviceError()

    object GenericFailure : DeleteDeviceError()
}
