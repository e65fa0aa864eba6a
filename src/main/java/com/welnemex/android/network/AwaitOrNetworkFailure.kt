package com.welnemex.android.network

import java.io.IOException
import kotlinx.coroutines.Deferred

/** The call's reply, or a [NetworkFailureWelnemexResponse] when the request got none. */
suspend fun Deferred<WelnemexResponse>.awaitOrNetworkFailure(): WelnemexResponse =
    try {
        await()
    } catch (e: IOException) {
        NetworkFailureWelnemexResponse(e)
    }
