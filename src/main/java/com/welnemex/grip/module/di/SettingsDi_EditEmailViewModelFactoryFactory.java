/*
 * Supplies EditEmailViewModelFactory objects by resolving a RequireCurrentUserUseCase, an
 * UpdateUserEmailUseCase and a DispatcherProvider, then passing them in that order to
 * SettingsDi.editEmailViewModelFactory. All construction goes through the static
 * editEmailViewModelFactory method, so every value it produces passes the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_EditEmailViewModelFactoryFactory implements Factory<EditEmailViewModelFactory> {
  private final SettingsDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Providers are stored as given. A null provider is not rejected here; it fails only later, when
   * get dereferences it.
   */
  public SettingsDi_EditEmailViewModelFactoryFactory(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.updateUserEmailUseCaseProvider = updateUserEmailUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditEmailViewModelFactory get() {
    // Every call resolves all three providers and invokes the module again, so repeated calls
    // yield whatever the module builds each time rather than a stored instance.
    return editEmailViewModelFactory(module, requireCurrentUserUseCaseProvider.get(), updateUserEmailUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_EditEmailViewModelFactoryFactory create(SettingsDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_EditEmailViewModelFactoryFactory(module, requireCurrentUserUseCaseProvider, updateUserEmailUseCaseProvider, dispatchersProvider);
  }

  public static EditEmailViewModelFactory editEmailViewModelFactory(SettingsDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, UpdateUserEmailUseCase updateUserEmailUseCase, DispatcherProvider dispatchers) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.editEmailViewModelFactory(requireCurrentUserUseCase, updateUserEmailUseCase, dispatchers));
  }
}
