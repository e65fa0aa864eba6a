/*
 * Wraps the Provider of the type-selection view model factory so it can be invoked as () ->
 * Factory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel

import javax.inject.Provider

/**
 * Kotlin delegation implements invoke() by calling provider.get() on each call.
 */
internal class TypeSelectionFactoryGetter(
	provider: Provider<PayeeCreationTypeSelectionViewModel.Factory>,
) : () -> PayeeCreationTypeSelectionViewModel.Factory by provider::get
