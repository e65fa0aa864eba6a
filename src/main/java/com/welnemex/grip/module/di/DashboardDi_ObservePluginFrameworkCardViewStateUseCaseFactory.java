/*
 * Supplies an ObservePluginFrameworkCardViewStateUseCase. Each get() call resolves a
 * GetInstitutionLinkUrlUseCase from its provider and passes it to
 * DashboardDi.observePluginFrameworkCardViewStateUseCase. A null result is rejected, and no
 * instance is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory implements Factory<ObservePluginFrameworkCardViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  public DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory(DashboardDi module, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider) {
    this.module = module;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
  }

  @Override
  public ObservePluginFrameworkCardViewStateUseCase get() {
    // The provider is asked on every call, so whether two use cases share one link-URL use case
    // depends on that provider, not on this class.
    return observePluginFrameworkCardViewStateUseCase(module, getInstitutionLinkUrlUseCaseProvider.get());
  }

  public static DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory create(DashboardDi module, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider) {
    return new DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory(module, getInstitutionLinkUrlUseCaseProvider);
  }

  /**
   * Usable directly with a ready GetInstitutionLinkUrlUseCase. It throws NullPointerException when
   * the module method returns null.
   */
  public static ObservePluginFrameworkCardViewStateUseCase observePluginFrameworkCardViewStateUseCase(DashboardDi instance, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observePluginFrameworkCardViewStateUseCase(getInstitutionLinkUrlUseCase));
  }
}
