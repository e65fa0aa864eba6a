/*
 * Exposes an injected Provider of the edit-payee factory as a no-argument Kotlin function.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.payee.presentation.EditPayeeViewModel

import javax.inject.Provider

/**
 * Each invoke() call forwards to provider.get().
 */
internal class EditPayeeFactoryGetter(
    provider: Provider<EditPayeeViewModel.Factory>,
) : () -> EditPayeeViewModel.Factory by provider::get
