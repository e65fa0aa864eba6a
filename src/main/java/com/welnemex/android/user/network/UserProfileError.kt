package com.welnemex.android.user.network

/** A profile request that failed; the default error handler has already been told. */
object UserProfileError
