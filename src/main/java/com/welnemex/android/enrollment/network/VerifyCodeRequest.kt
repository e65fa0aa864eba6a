package com.welnemex.android.enrollment.network

/** A one-time code sent to verify the user of an enrollment or recovery. */
data class VerifyCodeRequest(val code: String)
