package com.welnemex.android.utils

import okio.ByteString.Companion.toByteString

/**
 * Encodes data as Base64 with URL-safe chars '-' and '_' powered by Okio.
 */
fun ByteArray.encodeToBase64UrlSafeString(): String = this.toByteString().base64Url()
