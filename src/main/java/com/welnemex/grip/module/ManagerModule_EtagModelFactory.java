/*
 * Supplies a SharedPreferencesEtagRepository on each get() by resolving a Context, the user UUID
 * and a VersionModel, then passing them to ManagerModule.etagModel. No instance is kept, so each
 * call yields a new repository, and the VersionModel provider is asked again each time.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.sharedpreferences.VersionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_EtagModelFactory implements Factory<SharedPreferencesEtagRepository> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  /**
   * Source of the VersionModel argument; ManagerModule provides that type through
   * versionModel(context, localUserId).
   */
  private final Provider<VersionModel> versionModelProvider;

  public ManagerModule_EtagModelFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider, Provider<VersionModel> versionModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.versionModelProvider = versionModelProvider;
  }

  @Override
  public SharedPreferencesEtagRepository get() {
    // The providers resolve left to right: context, then user id, then version model.
    return etagModel(module, contextProvider.get(), localUserIdProvider.get(), versionModelProvider.get());
  }

  public static ManagerModule_EtagModelFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider, Provider<VersionModel> versionModelProvider) {
    return new ManagerModule_EtagModelFactory(module, contextProvider, localUserIdProvider, versionModelProvider);
  }

  /**
   * Static path with resolved values. A null from the module method throws a NullPointerException.
   */
  public static SharedPreferencesEtagRepository etagModel(ManagerModule instance, Context context, UUID localUserId, VersionModel versionModel) {
    return Preconditions.checkNotNullFromProvides(instance.etagModel(context, localUserId, versionModel));
  }
}
