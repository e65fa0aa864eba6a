/*
 * Adapts a Provider of PayeeDetailsViewModelFactory to the Kotlin function type () ->
 * PayeeDetailsViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory

import javax.inject.Provider

/**
 * Invoking this object calls provider.get() every time.
 */
internal class PayeeDetailsFactoryGetter(
	provider: Provider<PayeeDetailsViewModelFactory>,
) : () -> PayeeDetailsViewModelFactory by provider::get
