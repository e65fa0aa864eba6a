/*
 * Produces PostBillPayEnrollmentUseCase for Dagger from three dependencies: the current-user use
 * case, the bill-pay enrollment network service and a DispatcherProvider. get() resolves all three
 * providers and forwards them, with the module, to the static builder, which calls
 * UseCaseModule.postBillPayEnrollmentUseCase and null-checks its result. The factory holds only
 * providers, so no use case instance is shared between get() calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_PostBillPayEnrollmentUseCaseFactory implements Factory<PostBillPayEnrollmentUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<BillPayEnrollmentNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_PostBillPayEnrollmentUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<BillPayEnrollmentNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PostBillPayEnrollmentUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order user use
    // case, network service, dispatchers; an exception from any one of them means the later ones
    // are never asked.
    return postBillPayEnrollmentUseCase(module, requireCurrentUserUseCaseProvider.get(), networkServiceProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_PostBillPayEnrollmentUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<BillPayEnrollmentNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_PostBillPayEnrollmentUseCaseFactory(module, requireCurrentUserUseCaseProvider, networkServiceProvider, dispatchersProvider);
  }

  public static PostBillPayEnrollmentUseCase postBillPayEnrollmentUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, BillPayEnrollmentNetworkService networkService, DispatcherProvider dispatchers) {
    // A null return from the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.postBillPayEnrollmentUseCase(requireCurrentUserUseCase, networkService, dispatchers));
  }
}
