/*
 * Turns an untyped javax.inject Provider into a function that calls get() on each invoke and casts
 * to OrganizationUsersViewModelFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import javax.inject.Provider

internal class OrganizationUsersFactoryFunction(private val receiver: Provider<*>) : () -> OrganizationUsersViewModelFactory {
  override fun invoke(): OrganizationUsersViewModelFactory =
    receiver.get() as OrganizationUsersViewModelFactory
}
