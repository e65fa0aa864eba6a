package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.StringProvider

/**
 * The texts resolve against the rendering view's context.
 */
interface PaymentDetailSuccessViewState {
    val title: StringProvider
    val button: StringProvider
    val message: StringProvider
}
