/*
 * Lets callers get the payment-detail factory through a zero-argument function instead of a
 * javax.inject Provider.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel

import javax.inject.Provider

/**
 * invoke() is delegated to the bound reference provider::get.
 */
internal class PaymentDetailFactoryGetter(
	provider: Provider<PaymentDetailViewModel.Factory>,
) : () -> PaymentDetailViewModel.Factory by provider::get
