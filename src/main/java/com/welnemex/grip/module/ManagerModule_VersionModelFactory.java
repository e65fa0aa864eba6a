/*
 * Supplies a VersionModel by calling ManagerModule's versionModel method with a Context and a
 * UUID. Both are pulled fresh from their providers on every get call. Nothing is cached here, so
 * each call may build a new instance unless the module itself reuses one.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.sharedpreferences.VersionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_VersionModelFactory implements Factory<VersionModel> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_VersionModelFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public VersionModel get() {
    return versionModel(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_VersionModelFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_VersionModelFactory(module, contextProvider, localUserIdProvider);
  }

  public static VersionModel versionModel(ManagerModule instance, Context context, UUID localUserId) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // the consumer never receives null.
    return Preconditions.checkNotNullFromProvides(instance.versionModel(context, localUserId));
  }
}
