package com.welnemex.android.network

/**
 * Reports that a 400 error was received, carrying the request ID in the message.
 */
internal class ReportedBadRequest(requestId: String?) : Exception("Bad Request (400). RequestId: $requestId")
