/*
 * Wraps a payment's string id as a Parcelable for passing between screens.
 */
package com.welnemex.android.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentId(val id: String) : Parcelable
