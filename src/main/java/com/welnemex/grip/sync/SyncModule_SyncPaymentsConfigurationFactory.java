/*
 * Supplies a SyncPaymentsConfiguration by delegating to SyncModule.syncPaymentsConfiguration with
 * one resolved use case. The factory stores only the module and one provider. It resolves the
 * provider on each get() and passes the module's result through a null check.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncPaymentsConfigurationFactory implements Factory<SyncPaymentsConfiguration> {
  private final SyncModule module;

  /**
   * This provider stays unresolved until get(), so creating the factory has no side effects on the
   * use case.
   */
  private final Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider;

  public SyncModule_SyncPaymentsConfigurationFactory(SyncModule module, Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider) {
    this.module = module;
    this.syncPaymentsConfigurationUseCaseProvider = syncPaymentsConfigurationUseCaseProvider;
  }

  @Override
  public SyncPaymentsConfiguration get() {
    return syncPaymentsConfiguration(module, syncPaymentsConfigurationUseCaseProvider.get());
  }

  public static SyncModule_SyncPaymentsConfigurationFactory create(SyncModule module, Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider) {
    return new SyncModule_SyncPaymentsConfigurationFactory(module, syncPaymentsConfigurationUseCaseProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides turns a null from the module into a
   * NullPointerException at this point.
   */
  public static SyncPaymentsConfiguration syncPaymentsConfiguration(SyncModule instance, SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsConfiguration(syncPaymentsConfigurationUseCase));
  }
}
