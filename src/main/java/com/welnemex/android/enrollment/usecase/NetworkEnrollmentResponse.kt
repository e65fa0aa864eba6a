package com.welnemex.android.enrollment.usecase

/** The body of a 202 to an enrollment lookup: the challenge the member must meet next. */
data class NetworkEnrollmentResponse(val challengeType: String)
