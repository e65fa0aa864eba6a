/*
 * Assembles FetchAdvancedCardRulesUseCase for Dagger from four collaborators: the current-user use
 * case, the payment-card network service, the payment-card local data source and an
 * AdvancedCardRulesRepository. get() resolves each provider in that order and hands the results,
 * with the module, to the static builder. The builder calls
 * UseCaseModule.provideFetchAdvancedCardRulesUseCase and passes its return through a non-null
 * check. The repository is the same type that the advanced-card-rules repository factory provides
 * and the get advanced-card-rules factory also consumes.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory implements Factory<FetchAdvancedCardRulesUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  /**
   * Supplies the rules repository. The get advanced-card-rules factory takes a Provider of the
   * same type, so whether both use cases see one repository depends on which provider is passed to
   * each.
   */
  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  public UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AdvancedCardRulesRepository> repositoryProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.paymentCardNetworkServiceProvider = paymentCardNetworkServiceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAdvancedCardRulesUseCase get() {
    // If any provider throws, the providers after it in the argument list are not called and no
    // use case is built.
    return provideFetchAdvancedCardRulesUseCase(module, requireCurrentUserUseCaseProvider.get(), paymentCardNetworkServiceProvider.get(), paymentCardLocalDataSourceProvider.get(), repositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AdvancedCardRulesRepository> repositoryProvider) {
    return new UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory(module, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, paymentCardLocalDataSourceProvider, repositoryProvider);
  }

  public static FetchAdvancedCardRulesUseCase provideFetchAdvancedCardRulesUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, PaymentCardNetworkService paymentCardNetworkService, PaymentCardLocalDataSource paymentCardLocalDataSource, AdvancedCardRulesRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAdvancedCardRulesUseCase(requireCurrentUserUseCase, paymentCardNetworkService, paymentCardLocalDataSource, repository));
  }
}
