/*
 * A Dagger members injector that sets the primary institution use case on a
 * TransferHoursMessageProvider, which reads it in provideData.
 */
package com.welnemex.grip.transfer.interactive;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferHoursMessageProvider_MembersInjector implements MembersInjector<TransferHoursMessageProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public TransferHoursMessageProvider_MembersInjector(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  /**
   * Does the same as the constructor, in factory form.
   */
  public static MembersInjector<TransferHoursMessageProvider> create(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new TransferHoursMessageProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(TransferHoursMessageProvider instance) {
    // Fetches from the Provider on every call, so each injected instance receives whatever it
    // returns at that moment.
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Writes the field directly; static, so it can be used without building an injector.
   */
  public static void injectRequirePrimaryInstitutionUseCase(TransferHoursMessageProvider instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
