/*
 * Supplies a TwoFactorPhoneEnrollmentDeliveryViewModel.Factory by handing a
 * SendTwoFactorAuthMethodUseCase, an ObservePrimaryInstitutionUseCase and a DispatcherProvider to
 * enrollPhoneDeliveryMethodViewModelFactory on the TwoFactorDi module. Unlike the other view-model
 * factories here, the send use case comes before the institution use case in every parameter list.
 * get() resolves the three providers in that order at call time and funnels them through the
 * static method, which rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory implements Factory<TwoFactorPhoneEnrollmentDeliveryViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Parameter order is send use case, institution use case, dispatchers, differing from the
   * sibling factories that put the institution use case first. Callers wiring this class must
   * follow this order.
   */
  public TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory(TwoFactorDi module, Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorPhoneEnrollmentDeliveryViewModel.Factory get() {
    // Every call re-resolves all three providers and re-invokes the module method, because no
    // result is stored. The send use case is resolved first, as Java evaluates arguments left to
    // right.
    return enrollPhoneDeliveryMethodViewModelFactory(module, sendTwoFactorAuthMethodUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list exactly, including its send-first ordering.
   */
  public static TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory create(TwoFactorDi module, Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory(module, sendTwoFactorAuthMethodUseCaseProvider, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorPhoneEnrollmentDeliveryViewModel.Factory enrollPhoneDeliveryMethodViewModelFactory(TwoFactorDi instance, SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point rather than later in the view layer.
    return Preconditions.checkNotNullFromProvides(instance.enrollPhoneDeliveryMethodViewModelFactory(sendTwoFactorAuthMethodUseCase, observePrimaryInstitutionUseCase, dispatchers));
  }
}
