/*
 * Supplies PasscodeManager to injection from two providers: the context and the local user id. The
 * manager keeps its state in preferences named after that id, so separate instances for one user
 * read and write the same values.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Creates PasscodeManager through its constructor. This class caches nothing, so every get()
 * returns a new instance.
 */
public final class PasscodeManager_Factory implements Factory<PasscodeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public PasscodeManager_Factory(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public PasscodeManager get() {
    // Each call reads both providers, so a provider that now gives another user id yields a
    // manager for that user.
    return newInstance(contextProvider.get(), localUserIdProvider.get());
  }

  public static PasscodeManager_Factory create(Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new PasscodeManager_Factory(contextProvider, localUserIdProvider);
  }

  public static PasscodeManager newInstance(Context context, UUID localUserId) {
    return new PasscodeManager(context, localUserId);
  }
}
