/*
 * Exposes a Provider of SignInViewModelFactory as a plain Kotlin function for callers.
 */
package com.welnemex.grip.module.di

import com.welnemex.grip.login.SignInViewModelFactory

import javax.inject.Provider

/**
 * invoke() simply forwards to provider.get().
 */
internal class RecoverySignInFactoryGetter(
	provider: Provider<SignInViewModelFactory>,
) : () -> SignInViewModelFactory by provider::get
