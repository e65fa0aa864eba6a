/*
 * Supplies ProfilePhotoInfoUseCase from UseCaseModule.profilePhotoInfoUseCase, giving it a
 * RequireCurrentUserUseCase and a UserManager resolved when get() runs. The constructor and create
 * only store providers, so any failure to obtain either dependency appears at get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProfilePhotoInfoUseCaseFactory implements Factory<ProfilePhotoInfoUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  public UseCaseModule_ProfilePhotoInfoUseCaseFactory(UseCaseModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ProfilePhotoInfoUseCase get() {
    // RequireCurrentUserUseCase is requested before UserManager because of argument order; no
    // result is cached between calls.
    return profilePhotoInfoUseCase(module, requireCurrentUserUseCaseProvider.get(), userManagerProvider.get());
  }

  public static UseCaseModule_ProfilePhotoInfoUseCaseFactory create(UseCaseModule module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserManager> userManagerProvider) {
    return new UseCaseModule_ProfilePhotoInfoUseCaseFactory(module, requireCurrentUserUseCaseProvider, userManagerProvider);
  }

  public static ProfilePhotoInfoUseCase profilePhotoInfoUseCase(UseCaseModule instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserManager userManager) {
    // Wraps the module result in checkNotNullFromProvides, which turns a null into a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.profilePhotoInfoUseCase(requireCurrentUserUseCase, userManager));
  }
}
