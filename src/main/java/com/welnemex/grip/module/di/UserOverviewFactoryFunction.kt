/*
 * Turns an untyped javax.inject Provider into a function that calls get() on each invoke and casts
 * to UserOverviewViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import javax.inject.Provider

internal class UserOverviewFactoryFunction(private val receiver: Provider<*>) : () -> UserOverviewViewModelFactory {
  override fun invoke(): UserOverviewViewModelFactory =
    receiver.get() as UserOverviewViewModelFactory
}
