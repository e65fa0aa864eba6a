package com.welnemex.grip.zelle

import android.content.Context
import android.content.SharedPreferences
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import java.util.UUID

/** Keeps the Zelle enrollment status in preferences of its own for each local user. */
class SharedPreferenceEnrollmentStatusStorage(
    application: Context,
    localUserId: UUID,
) : EnrollmentStatusStorage {

    private val preferences: SharedPreferences =
        application.getSharedPreferences("zelle_enrollment_status_$localUserId", Context.MODE_PRIVATE)
}
