/*
 * Supplies GetAvailableDeliveryOptionsUseCase objects via
 * UseCaseModule.getGetAvailableDeliveryOptionsUseCase. The factory keeps the module plus providers
 * for the current-user use case and the payment network service. get() resolves the two providers,
 * current user first, and passes both through the static helper, which calls the module and
 * rejects null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory implements Factory<GetAvailableDeliveryOptionsUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Resolved only inside get(), so creating this factory does not create the network service.
   */
  private final Provider<PaymentNetworkService> paymentNetworkServiceProvider;

  public UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentNetworkServiceProvider = paymentNetworkServiceProvider;
  }

  @Override
  public GetAvailableDeliveryOptionsUseCase get() {
    // Queries both providers on each call and calls the module each time, with no caching here.
    return getGetAvailableDeliveryOptionsUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentNetworkServiceProvider.get());
  }

  /**
   * Returns a fresh factory; the arguments are stored as passed.
   */
  public static UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentNetworkService> paymentNetworkServiceProvider) {
    return new UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentNetworkServiceProvider);
  }

  /**
   * Throws NullPointerException if the module's getGetAvailableDeliveryOptionsUseCase returns
   * null.
   */
  public static GetAvailableDeliveryOptionsUseCase getGetAvailableDeliveryOptionsUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentNetworkService paymentNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getGetAvailableDeliveryOptionsUseCase(requireCurrentUserUseCase, paymentNetworkService));
  }
}
