/*
 * Supplies a UserAuthRepository by resolving a PasscodeManager from its provider and handing it to
 * AuthDi.userAuthRepository. Nothing is resolved at construction: the passcode manager is
 * requested only when get() runs, and this class keeps no copy of what it returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.grip.manager.PasscodeManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthDi_UserAuthRepositoryFactory implements Factory<UserAuthRepository> {
  private final AuthDi module;

  private final Provider<PasscodeManager> passcodeManagerProvider;

  public AuthDi_UserAuthRepositoryFactory(AuthDi module, Provider<PasscodeManager> passcodeManagerProvider) {
    this.module = module;
    this.passcodeManagerProvider = passcodeManagerProvider;
  }

  @Override
  public UserAuthRepository get() {
    return userAuthRepository(module, passcodeManagerProvider.get());
  }

  public static AuthDi_UserAuthRepositoryFactory create(AuthDi module, Provider<PasscodeManager> passcodeManagerProvider) {
    return new AuthDi_UserAuthRepositoryFactory(module, passcodeManagerProvider);
  }

  public static UserAuthRepository userAuthRepository(AuthDi instance, PasscodeManager passcodeManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.userAuthRepository(passcodeManager));
  }
}
