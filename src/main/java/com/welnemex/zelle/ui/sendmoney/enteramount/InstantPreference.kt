package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

/** Whether the user prefers instant delivery; every payment here is sent at once. */
interface InstantPreference

internal class InstantPreferenceImpl(private val enrollmentStatusStorage: EnrollmentStatusStorage) : InstantPreference
