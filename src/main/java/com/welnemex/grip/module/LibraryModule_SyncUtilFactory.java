/*
 * Produces a SyncUtil by reading the local user UUID and the application Context from their
 * providers on every get and passing both to LibraryModule.syncUtil. The module's result is
 * checked for null before it is returned.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.sync.usecase.SyncUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class LibraryModule_SyncUtilFactory implements Factory<SyncUtil> {
  private final LibraryModule module;

  private final Provider<UUID> localUserIdProvider;

  private final Provider<Context> applicationContextProvider;

  public LibraryModule_SyncUtilFactory(LibraryModule module,
      Provider<UUID> localUserIdProvider, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SyncUtil get() {
    // Both values are fetched at call time, so each SyncUtil built here receives whatever id the
    // UUID provider returns at that moment.
    return syncUtil(module, localUserIdProvider.get(), applicationContextProvider.get());
  }

  public static LibraryModule_SyncUtilFactory create(LibraryModule module,
      Provider<UUID> localUserIdProvider, Provider<Context> applicationContextProvider) {
    return new LibraryModule_SyncUtilFactory(module, localUserIdProvider, applicationContextProvider);
  }

  public static SyncUtil syncUtil(LibraryModule instance, UUID localUserId,
      Context applicationContext) {
    // A null result from the module raises NullPointerException here instead of reaching the code
    // that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.syncUtil(localUserId, applicationContext));
  }
}
