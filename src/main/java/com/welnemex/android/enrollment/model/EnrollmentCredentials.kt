package com.welnemex.android.enrollment.model

/** The username and password a new user chooses when enrolling. */
data class EnrollmentCredentials(val username: String, val password: String)
