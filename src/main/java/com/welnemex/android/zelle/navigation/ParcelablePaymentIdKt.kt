/*
 * Converts a parcelable payment id back into the domain PaymentId.
 */
@file:JvmName("ParcelablePaymentIdKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.payment.model.PaymentId

fun ParcelablePaymentId.toDomain() = PaymentId(value = id)
