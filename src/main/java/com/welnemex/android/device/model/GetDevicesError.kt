/*
 * Error of a device list fetch; GenericFailure is its only case and carries no detail.
 */
package com.welnemex.android.device.model

sealed class GetDevicesError {
    object GenericFailure : GetDevicesError()
}
