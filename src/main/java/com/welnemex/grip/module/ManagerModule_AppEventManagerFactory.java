/*
 * Supplies an AppEventManager on each get() by resolving the Context provider and passing the
 * result to ManagerModule.appEventManager. Nothing is cached between calls.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.appreview.persistence.AppEventManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerModule_AppEventManagerFactory implements Factory<AppEventManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_AppEventManagerFactory(ManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventManager get() {
    return appEventManager(module, contextProvider.get());
  }

  public static ManagerModule_AppEventManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
    return new ManagerModule_AppEventManagerFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a Context. A null from the module method throws a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static AppEventManager appEventManager(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appEventManager(context));
  }
}
