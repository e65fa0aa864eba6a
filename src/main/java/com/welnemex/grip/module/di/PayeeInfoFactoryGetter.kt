/*
 * Turns an injected Provider of the payee-info factory into a callable with no arguments.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel

import javax.inject.Provider

/**
 * Function-type delegation sends invoke() to provider.get().
 */
internal class PayeeInfoFactoryGetter(
    provider: Provider<PayeeCreationPayeeInfoViewModel.Factory>,
) : () -> PayeeCreationPayeeInfoViewModel.Factory by provider::get
