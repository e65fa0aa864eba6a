package com.welnemex.android.signin.network

/** The body of a 503; [type] "memoMode" says the bank's core is in memo mode. */
data class ServiceUnavailableError(val type: String?)
