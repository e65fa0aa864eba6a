package com.welnemex.zelle.core.enrollment.persistence

/** Whether the local user is enrolled in Zelle, kept on the device. */
interface EnrollmentStatusStorage
