/*
 * Supplies a PaymentsConfigurationLocalDataSource on each get() by resolving the Context and user
 * UUID providers and handing them to ManagerModule.providePaymentsConfigurationLocalDataSource.
 * That method constructs a SharedPreferencesPaymentsConfigurationLocalDataSource behind the
 * interface. Nothing is cached between calls.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory implements Factory<PaymentsConfigurationLocalDataSource> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the UUID that reaches the module method as localUserId.
   */
  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public PaymentsConfigurationLocalDataSource get() {
    // Both providers are resolved again on each call, the context before the user id.
    return providePaymentsConfigurationLocalDataSource(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory(module, contextProvider, localUserIdProvider);
  }

  /**
   * Static path for callers holding resolved values. A null result becomes a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static PaymentsConfigurationLocalDataSource providePaymentsConfigurationLocalDataSource(ManagerModule instance, Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsConfigurationLocalDataSource(context, localUserId));
  }
}
