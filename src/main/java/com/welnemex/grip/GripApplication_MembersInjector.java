/*
 * Sets GripApplication's userManager and userSessionManager fields from two providers. The static
 * inject methods let other code assign one field from a value it already holds.
 */
package com.welnemex.grip;

import com.welnemex.android.user.persistence.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a GripApplication that already exists.
 */
public final class GripApplication_MembersInjector implements MembersInjector<GripApplication> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public GripApplication_MembersInjector(Provider<UserManager> userManagerProvider, Provider<UserSessionManager> userSessionManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  public static MembersInjector<GripApplication> create(Provider<UserManager> userManagerProvider, Provider<UserSessionManager> userSessionManagerProvider) {
    return new GripApplication_MembersInjector(userManagerProvider, userSessionManagerProvider);
  }

  @Override
  public void injectMembers(GripApplication instance) {
    // Each call asks both providers again; whether that yields new or shared instances depends on
    // the providers' scope. The fields are written directly, so they must stay accessible from
    // this package.
    injectUserManager(instance, userManagerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
  }

  public static void injectUserManager(GripApplication instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserSessionManager(GripApplication instance, UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
