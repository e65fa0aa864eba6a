/*
 * Wraps an untyped javax.inject Provider as a no-argument function that fetches on each invoke and
 * casts to OrganizationAccountListViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import javax.inject.Provider

internal class OrganizationAccountListFactoryFunction(private val receiver: Provider<*>) : () -> OrganizationAccountListViewModelFactory {
  override fun invoke(): OrganizationAccountListViewModelFactory =
    receiver.get() as OrganizationAccountListViewModelFactory
}
