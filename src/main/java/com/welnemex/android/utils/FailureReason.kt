package com.welnemex.android.utils

/**
 * A short description of why a call failed, for logs and sync results.
 */
fun Throwable.failureReason(): String =
    "exception: ${javaClass.simpleName} \nmessage: $message"
