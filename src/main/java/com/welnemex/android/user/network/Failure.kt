package com.welnemex.android.user.network

/** A username request failed; the error handler has seen the response. */
object Failure
