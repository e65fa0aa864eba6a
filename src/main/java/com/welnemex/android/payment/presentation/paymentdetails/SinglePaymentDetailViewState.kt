/*
 * Describes what a single payment's details screen renders: texts are string providers, and colors
 * and icons are resource ids.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider

/** A one-time payment, or one upcoming payment of a recurring one. */
interface SinglePaymentDetailViewState {
    /**
     * A color resource id, unlike the theme attribute the recurring payment rows use.
     */
    @get:ColorRes
    val statusColorRes: Int
    @get:DrawableRes
    val statusIconRes: Int
    val status: StringProvider
    val statusTypeFaceStyle: Int
    val payeeName: StringProvider?
    @get:DrawableRes
    val payeeIconRes: Int
    val amount: StringProvider
    /**
     * The nullable texts from here on may be absent for a given payment.
     */
    val accountName: StringProvider?
    val deliveryOption: StringProvider?
    val processDate: StringProvider?
    val estimatedArrival: StringProvider?
    val servicingFee: StringProvider?
    val deliveryFee: StringProvider?
    val memo: StringProvider?
    val comment: StringProvider?
    val editEnabled: Boolean
    val conversationsEnabled: Boolean
}
