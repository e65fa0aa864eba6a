/*
 * The server's id of a money request, sent as a URL path segment.
 */
package com.welnemex.zelle.core.request.model

data class RequestId(val value: String)
