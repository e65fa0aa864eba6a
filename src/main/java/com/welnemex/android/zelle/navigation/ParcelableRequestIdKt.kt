/*
 * Converts request ids both ways between the domain and parcelable forms by copying the one id
 * string.
 */
@file:JvmName("ParcelableRequestIdKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.request.model.RequestId

fun RequestId.toParcelable() = ParcelableRequestId(id = value)

fun ParcelableRequestId.toDomain() = RequestId(value = id)
