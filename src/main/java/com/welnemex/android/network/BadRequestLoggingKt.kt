/*
 * Reports a failed request to Logs as an exception that carries its request ID. The ID is read
 * from a Ktor response, from a Retrofit response's x-request-id header, or from a
 * WelnemexResponse. Task-based failures carry a TaskId instead.
 */
@file:JvmName("BadRequestLoggingKt")

package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import io.ktor.client.statement.HttpResponse
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.requestId

fun Logs.reportBadRequest(badRequestResponse: HttpResponse) {
    val requestId = badRequestResponse.requestId
    reportException(ReportedBadRequest(requestId))
}

fun Logs.reportBadRequest(badRequestResponse: Response<ResponseBody>) {
    // This is null when the header is absent, and the report is still sent with a null ID.
    val requestId = badRequestResponse.headers()["x-request-id"]
    reportException(ReportedBadRequest(requestId))
}

fun Logs.reportBadRequest(badRequestResponse: WelnemexResponse) {
    val requestId = badRequestResponse.requestId()
    reportException(ReportedBadRequest(requestId))
}

fun Logs.reportBadRequest(taskId: TaskId) {
    reportException(ReportedTaskBasedBadRequest(taskId))
}
