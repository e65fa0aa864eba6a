/*
 * Produces the session's user entry. It resolves the local user id from its provider, then calls
 * GripLibModule.provideCurrentUser with that id. The module throws IllegalStateException when no
 * user matches, so get() can fail.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory implements Factory<UserManager.UserEntry> {
  private final GripLibModule module;

  /**
   * Supplies the id to look up. It is asked again on every get(), so each call performs a fresh
   * lookup in the user manager.
   */
  private final Provider<UUID> localUserIdProvider;

  public GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory(GripLibModule module, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public UserManager.UserEntry get() {
    return provideCurrentUser$application_productionComenityRelease(module, localUserIdProvider.get());
  }

  public static GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory create(GripLibModule module, Provider<UUID> localUserIdProvider) {
    return new GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory(module, localUserIdProvider);
  }

  /**
   * Takes an id that is already resolved. The module's failure when a user is missing passes
   * straight through, and only a null return is caught here.
   */
  public static UserManager.UserEntry provideCurrentUser$application_productionComenityRelease(GripLibModule instance, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUser$application_productionComenityRelease(localUserId));
  }
}
