package com.welnemex.android.device.persistence

import com.welnemex.android.device.model.PushRegistrationId

interface PushNotificationInfoProvider {
    /** Null while the push service hasn't registered this installation. */
    fun pushRegistrationId(): PushRegistrationId?
}
