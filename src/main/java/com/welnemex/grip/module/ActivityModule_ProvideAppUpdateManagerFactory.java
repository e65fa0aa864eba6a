/*
 * Obtains an AppUpdateManager by resolving a Context and passing it to
 * ActivityModule.provideAppUpdateManager, which delegates to AppUpdateManagerFactory.create. The
 * factory keeps no result, so each get calls through to the module again.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideAppUpdateManagerFactory(ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The Context is resolved on each call, so each manager is built from the context the provider
    // yields at that moment.
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static ActivityModule_ProvideAppUpdateManagerFactory create(ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(ActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
