/*
 * Supplies an UpdateCardRulesUseCase built by CardManagementModule from four parts: the
 * current-user requirement, the payment card network service, the local card data source and the
 * advanced card rules repository. The constructor stores only providers, get resolves all four on
 * each call, and the static provide method performs the module call and its null check. Because
 * the static methods take plain values, the use case can also be built without any providers.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardManagementModule_ProvideUpdateCardRulesUseCaseFactory implements Factory<UpdateCardRulesUseCase> {
  private final CardManagementModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  /**
   * Nothing is resolved here; a provider that would fail only fails once get runs.
   */
  public CardManagementModule_ProvideUpdateCardRulesUseCaseFactory(CardManagementModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentCardNetworkServiceProvider = paymentCardNetworkServiceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
  }

  @Override
  public UpdateCardRulesUseCase get() {
    // Providers are called in the order of the module method's parameters and asked again on every
    // call, so whether the network service, data source or repository instances are shared depends
    // on their own bindings.
    return provideUpdateCardRulesUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentCardNetworkServiceProvider.get(), paymentCardLocalDataSourceProvider.get(), advancedCardRulesRepositoryProvider.get());
  }

  public static CardManagementModule_ProvideUpdateCardRulesUseCaseFactory create(CardManagementModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider) {
    // Equivalent to the constructor.
    return new CardManagementModule_ProvideUpdateCardRulesUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, paymentCardLocalDataSourceProvider, advancedCardRulesRepositoryProvider);
  }

  public static UpdateCardRulesUseCase provideUpdateCardRulesUseCase(CardManagementModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentCardNetworkService paymentCardNetworkService, PaymentCardLocalDataSource paymentCardLocalDataSource, AdvancedCardRulesRepository advancedCardRulesRepository) {
    // A null from provideUpdateCardRulesUseCase becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCardRulesUseCase(requireCurrentUserUseCase, paymentCardNetworkService, paymentCardLocalDataSource, advancedCardRulesRepository));
  }
}
