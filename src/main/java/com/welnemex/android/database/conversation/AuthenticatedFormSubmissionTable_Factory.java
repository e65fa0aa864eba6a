/*
 * Dagger factory that turns a Provider of SchedulerProvider into AuthenticatedFormSubmissionTable
 * instances.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticatedFormSubmissionTable_Factory implements Factory<AuthenticatedFormSubmissionTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AuthenticatedFormSubmissionTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AuthenticatedFormSubmissionTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  /**
   * create and newInstance are the static entry points: create wraps a Provider for later use,
   * while newInstance builds a table at once from a SchedulerProvider already in hand.
   */
  public static AuthenticatedFormSubmissionTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AuthenticatedFormSubmissionTable_Factory(schedulerProviderProvider);
  }

  public static AuthenticatedFormSubmissionTable newInstance(SchedulerProvider schedulerProvider) {
    return new AuthenticatedFormSubmissionTable(schedulerProvider);
  }
}
