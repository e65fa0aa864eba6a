/*
 * Adapts a javax.inject Provider of the unable-to-enroll factory into a callable Kotlin function
 * type.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel

import javax.inject.Provider

/**
 * No instance is cached here; each invoke() calls provider.get().
 */
internal class UnableToEnrollFactoryGetter(
    provider: Provider<PaymentsUnableToEnrollViewModel.Factory>,
) : () -> PaymentsUnableToEnrollViewModel.Factory by provider::get
