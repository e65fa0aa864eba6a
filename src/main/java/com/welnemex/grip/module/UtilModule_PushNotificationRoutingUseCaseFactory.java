/*
 * Supplies a PushNotificationRoutingUseCase by resolving the UserLocalDataSource Provider on each
 * get and passing it to UtilModule's provider method through a static helper. The helper rejects a
 * null result. Because the module method is unscoped and nothing is cached here, every get returns
 * a new use case.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.grip.notification.PushNotificationRoutingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_PushNotificationRoutingUseCaseFactory implements Factory<PushNotificationRoutingUseCase> {
  private final UtilModule module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UtilModule_PushNotificationRoutingUseCaseFactory(UtilModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    // Only stored; the data source is looked up each time get runs.
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public PushNotificationRoutingUseCase get() {
    // Resolves the Provider afresh on each call, so the use case receives whatever instance the
    // data source binding currently yields.
    return pushNotificationRoutingUseCase(module, userLocalDataSourceProvider.get());
  }

  public static UtilModule_PushNotificationRoutingUseCaseFactory create(UtilModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UtilModule_PushNotificationRoutingUseCaseFactory(module, userLocalDataSourceProvider);
  }

  public static PushNotificationRoutingUseCase pushNotificationRoutingUseCase(UtilModule instance,
      UserLocalDataSource userLocalDataSource) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.pushNotificationRoutingUseCase(userLocalDataSource));
  }
}
