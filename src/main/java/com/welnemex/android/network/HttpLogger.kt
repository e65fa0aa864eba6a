package com.welnemex.android.network

import com.welnemex.android.utils.LogTags
import com.welnemex.android.utils.Logs
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's log lines to [Logs] under the http tag. Unless [verbose], only the request and
 * response lines ("--> GET ..." and "<-- 200 ...") are logged, without headers.
 */
class HttpLogger(private val verbose: Boolean) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (verbose || message.startsWith("-->") || message.startsWith("<--")) {
            Logs.logMessage(LogTags.HTTP, message)
        }
    }
}
