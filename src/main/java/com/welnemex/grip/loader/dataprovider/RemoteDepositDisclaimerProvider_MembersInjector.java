/*
 * Fills the @Inject use case field of RemoteDepositDisclaimerProvider, whose init block asks
 * GripApplication.injectableComponent to inject it. The injector keeps one Provider; injectMembers
 * asks it for a value and passes that to the static setter, which assigns the lateinit field
 * directly.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemoteDepositDisclaimerProvider_MembersInjector implements MembersInjector<RemoteDepositDisclaimerProvider> {
  /**
   * Asked on each injectMembers call; its binding decides whether the instance is shared.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public RemoteDepositDisclaimerProvider_MembersInjector(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<RemoteDepositDisclaimerProvider> create(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new RemoteDepositDisclaimerProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(RemoteDepositDisclaimerProvider instance) {
    // A provider exception leaves the field unset, so provideData would then fail on reading it.
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Static and direct, so it can fill an instance with a given use case without any provider.
   */
  public static void injectRequirePrimaryInstitutionUseCase(RemoteDepositDisclaimerProvider instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
