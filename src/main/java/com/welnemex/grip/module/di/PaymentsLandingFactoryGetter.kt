/*
 * Adapts the injected Provider of the payments-landing factory into a no-argument Kotlin function.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory

import javax.inject.Provider

/**
 * Calling the instance delegates to provider::get, bound at construction.
 */
internal class PaymentsLandingFactoryGetter(
	provider: Provider<PaymentsLandingViewModelFactory>,
) : () -> PaymentsLandingViewModelFactory by provider::get
