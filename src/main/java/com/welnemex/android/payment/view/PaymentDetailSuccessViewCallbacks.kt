/*
 * The success view's single event is its primary button; PaymentDetailCallbacks extends this
 * interface.
 */
package com.welnemex.android.payment.view

interface PaymentDetailSuccessViewCallbacks {
    fun onSuccessPrimaryClicked()
}
