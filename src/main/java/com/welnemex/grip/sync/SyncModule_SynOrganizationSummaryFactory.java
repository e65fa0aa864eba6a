/*
 * Turns a SyncOrganizationSummaryUseCase into a SyncOrganizationSummary by calling
 * SyncModule.synOrganizationSummary. Each get() resolves the use case afresh from its provider and
 * checks the module's result for null. The class holds no other state.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase;
import com.welnemex.android.sync.usecase.SyncOrganizationSummary;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SynOrganizationSummaryFactory implements Factory<SyncOrganizationSummary> {
  private final SyncModule module;

  private final Provider<SyncOrganizationSummaryUseCase> syncOrganizationSummaryUseCaseProvider;

  public SyncModule_SynOrganizationSummaryFactory(SyncModule module, Provider<SyncOrganizationSummaryUseCase> syncOrganizationSummaryUseCaseProvider) {
    this.module = module;
    this.syncOrganizationSummaryUseCaseProvider = syncOrganizationSummaryUseCaseProvider;
  }

  @Override
  public SyncOrganizationSummary get() {
    return synOrganizationSummary(module, syncOrganizationSummaryUseCaseProvider.get());
  }

  public static SyncModule_SynOrganizationSummaryFactory create(SyncModule module, Provider<SyncOrganizationSummaryUseCase> syncOrganizationSummaryUseCaseProvider) {
    return new SyncModule_SynOrganizationSummaryFactory(module, syncOrganizationSummaryUseCaseProvider);
  }

  /**
   * Static path for a caller that already holds the use case; a null from the module throws a
   * NullPointerException rather than being returned.
   */
  public static SyncOrganizationSummary synOrganizationSummary(SyncModule instance, SyncOrganizationSummaryUseCase syncOrganizationSummaryUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.synOrganizationSummary(syncOrganizationSummaryUseCase));
  }
}
