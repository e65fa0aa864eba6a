/*
 * Supplies a UserRepository on each get() by pulling a UserManager from its provider and passing
 * it, with the held LibraryModule, to that module's userRepository method. Nothing is kept between
 * calls, so every request runs the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final LibraryModule module;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Only stores the module and the provider; no UserManager is resolved until get() runs.
   */
  public LibraryModule_UserRepositoryFactory(LibraryModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserRepository get() {
    return userRepository(module, userManagerProvider.get());
  }

  public static LibraryModule_UserRepositoryFactory create(LibraryModule module, Provider<UserManager> userManagerProvider) {
    return new LibraryModule_UserRepositoryFactory(module, userManagerProvider);
  }

  /**
   * Static path for a caller that already holds a UserManager. A null from the module method
   * becomes a NullPointerException here instead of reaching the injection site.
   */
  public static UserRepository userRepository(LibraryModule instance, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.userRepository(userManager));
  }
}
