/*
 * Presents a Provider of PaymentRoutingViewModelFactory as a Kotlin function returning that
 * factory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory

import javax.inject.Provider

/**
 * Every invocation goes through provider.get() rather than a stored instance.
 */
internal class PaymentRoutingFactoryGetter(
	provider: Provider<PaymentRoutingViewModelFactory>,
) : () -> PaymentRoutingViewModelFactory by provider::get
