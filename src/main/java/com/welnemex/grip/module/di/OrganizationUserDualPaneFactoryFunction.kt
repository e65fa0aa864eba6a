/*
 * Wraps an untyped javax.inject Provider as a no-argument function that fetches on each invoke and
 * casts to OrganizationUserDualPaneViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import javax.inject.Provider

internal class OrganizationUserDualPaneFactoryFunction(private val receiver: Provider<*>) : () -> OrganizationUserDualPaneViewModelFactory {
  override fun invoke(): OrganizationUserDualPaneViewModelFactory =
    receiver.get() as OrganizationUserDualPaneViewModelFactory
}
