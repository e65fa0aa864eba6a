/*
 * Supplies CreateExternalTransferAccountViewModel.Factory to the Dagger graph by delegating to the
 * createExternalTransferAccountViewModelFactory method of an ExternalTransferAccountDi module
 * instance. The constructor stores the module and three providers. get() resolves the
 * routing-number validation use case, the create use case and the dispatcher provider from them
 * and hands all three to the static helper, which calls the module and rejects a null result.
 * create() builds this factory from the same four inputs, and the static helper can produce the
 * value from already-resolved arguments without an instance.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory implements Factory<CreateExternalTransferAccountViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  private final Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

  private final Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory(ExternalTransferAccountDi module, Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider, Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.routingNumberValidationUseCaseProvider = routingNumberValidationUseCaseProvider;
    this.createExternalTransferAccountUseCaseProvider = createExternalTransferAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateExternalTransferAccountViewModel.Factory get() {
    // The providers are read left to right in argument order on every call, and nothing is cached
    // here. Whether the returned factory is shared therefore depends on the module method and on
    // how the providers themselves are scoped.
    return createExternalTransferAccountViewModelFactory(module, routingNumberValidationUseCaseProvider.get(), createExternalTransferAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory create(ExternalTransferAccountDi module, Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider, Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory(module, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, dispatchersProvider);
  }

  public static CreateExternalTransferAccountViewModel.Factory createExternalTransferAccountViewModelFactory(ExternalTransferAccountDi instance, RoutingNumberValidationUseCase routingNumberValidationUseCase, CreateExternalTransferAccountUseCase createExternalTransferAccountUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection target. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountViewModelFactory(routingNumberValidationUseCase, createExternalTransferAccountUseCase, dispatchers));
  }
}
