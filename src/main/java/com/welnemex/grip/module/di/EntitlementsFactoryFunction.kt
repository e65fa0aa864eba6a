/*
 * Adapts an untyped javax.inject Provider into a no-argument function that calls get() on each
 * invoke and casts the result to EntitlementsViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import javax.inject.Provider

internal class EntitlementsFactoryFunction(private val receiver: Provider<*>) : () -> EntitlementsViewModelFactory {
  override fun invoke(): EntitlementsViewModelFactory =
    receiver.get() as EntitlementsViewModelFactory
}
