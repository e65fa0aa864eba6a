/*
 * Wraps a javax.inject Provider so callers can obtain the enrollment factory by calling a plain
 * lambda.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel

import javax.inject.Provider

/**
 * The bound reference provider::get is captured once, at construction.
 */
internal class EnrollmentFactoryGetter(
	provider: Provider<PaymentsEnrollmentViewModel.Factory>,
) : () -> PaymentsEnrollmentViewModel.Factory by provider::get
