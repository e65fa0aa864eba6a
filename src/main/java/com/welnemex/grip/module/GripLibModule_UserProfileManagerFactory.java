/*
 * Wraps GripLibModule.userProfileManager in a Factory, calling the module method by its plain
 * name. get() delegates to the static method, which passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserProfileManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_UserProfileManagerFactory implements Factory<UserProfileManager> {
  private final GripLibModule module;

  public GripLibModule_UserProfileManagerFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public UserProfileManager get() {
    return userProfileManager(module);
  }

  public static GripLibModule_UserProfileManagerFactory create(GripLibModule module) {
    return new GripLibModule_UserProfileManagerFactory(module);
  }

  /**
   * Gives direct access without a factory, and uses the same null check that get() relies on.
   */
  public static UserProfileManager userProfileManager(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileManager());
  }
}
