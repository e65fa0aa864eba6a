/*
 * Sets the one RequireCurrentUserUseCase field of a CurrentUserDataProvider. injectMembers asks
 * its provider once per call and writes the value through injectRequireCurrentUserUseCase, which a
 * caller holding a use case can also call directly.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a CurrentUserDataProvider that already exists.
 */
public final class CurrentUserDataProvider_MembersInjector implements MembersInjector<CurrentUserDataProvider> {
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The provider is stored as given; nothing is read from it until injectMembers runs.
   */
  public CurrentUserDataProvider_MembersInjector(Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  public static MembersInjector<CurrentUserDataProvider> create(Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new CurrentUserDataProvider_MembersInjector(requireCurrentUserUseCaseProvider);
  }

  @Override
  public void injectMembers(CurrentUserDataProvider instance) {
    // A second call overwrites the field with whatever the provider returns then.
    injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCaseProvider.get());
  }

  public static void injectRequireCurrentUserUseCase(CurrentUserDataProvider instance, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    instance.requireCurrentUserUseCase = requireCurrentUserUseCase;
  }
}
