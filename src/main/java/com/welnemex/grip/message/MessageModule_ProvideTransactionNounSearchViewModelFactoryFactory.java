/*
 * Dagger's factory for MessageModule's transaction noun search view model factory binding. It
 * holds the module and ten providers, and takes no Application, unlike the payment binding. get()
 * reads each provider once, in the module method's parameter order, and passes the values with the
 * module to the static provideTransactionNounSearchViewModelFactory. That method calls the module
 * method and rejects a null result. The static create and static provide methods build the factory
 * or run the binding without going through get().
 */
package com.welnemex.grip.message;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TransactionNounSearchViewModelFactory from MessageModule.provideTransactionNounSearchViewModelFactory; nothing is cached, each get() calls the module
 * method again.
 */
public final class MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory implements Factory<TransactionNounSearchViewModelFactory> {
  /**
   * This is the module whose method is called; MessageModule holds no state, so any instance gives
   * the same wiring.
   */
  private final MessageModule module;

  /**
   * This and the next two providers supply the three attachable use cases, which are the first
   * three arguments, as in the payment and account bindings.
   */
  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  /**
   * Provides the fourth argument, the paged transaction query use case.
   */
  private final Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider;

  /**
   * Provides the fifth argument, the account threshold use case.
   */
  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  /**
   * Enabled accounts comes sixth and primary institution seventh here, the reverse of the account
   * binding, where primary institution comes first.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * This and the has-transactions provider feed the eighth and ninth arguments.
   */
  private final Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

  private final Provider<ObserveDoAccountsHaveTransactionsUseCase> observeDoAccountsHaveTransactionsUseCaseProvider;

  /**
   * Provides the tenth and last argument, as in every binding of MessageModule.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Keeps the module and the ten providers without calling any of them, so building this factory
   * constructs no dependencies.
   */
  public MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory(MessageModule module,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider,
      Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider,
      Provider<ObserveDoAccountsHaveTransactionsUseCase> observeDoAccountsHaveTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observePagedTransactionQueryUseCaseProvider = observePagedTransactionQueryUseCaseProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncAccountsTransactionsUseCaseProvider = syncAccountsTransactionsUseCaseProvider;
    this.observeDoAccountsHaveTransactionsUseCaseProvider = observeDoAccountsHaveTransactionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionNounSearchViewModelFactory get() {
    // Reads all ten providers, left to right, in the module method's parameter order on each call.
    // Scoped bindings give back their shared object and unscoped ones a new one. If one provider
    // throws, the call stops before the module method runs.
    return provideTransactionNounSearchViewModelFactory(module, getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observePagedTransactionQueryUseCaseProvider.get(), isUserOverAccountThresholdUseCaseProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncAccountsTransactionsUseCaseProvider.get(), observeDoAccountsHaveTransactionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static creator that takes the constructor's parameters in the same order.
   */
  public static MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory create(MessageModule module,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider,
      Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider,
      Provider<ObserveDoAccountsHaveTransactionsUseCase> observeDoAccountsHaveTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory(module, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePagedTransactionQueryUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncAccountsTransactionsUseCaseProvider, observeDoAccountsHaveTransactionsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Calls the module method directly with the given values; like the module method, its parameter
   * list has no Application.
   */
  public static TransactionNounSearchViewModelFactory provideTransactionNounSearchViewModelFactory(MessageModule instance,
      GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RemoveAttachableUseCase removeAttachableUseCase,
      ObservePagedTransactionQueryUseCase observePagedTransactionQueryUseCase,
      IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase,
      ObserveDoAccountsHaveTransactionsUseCase observeDoAccountsHaveTransactionsUseCase,
      DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module method returns null; a Kotlin module method
    // whose return type is non-null cannot do so.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionNounSearchViewModelFactory(getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observePagedTransactionQueryUseCase, isUserOverAccountThresholdUseCase, observeEnabledDisplayAccountsUseCase, observePrimaryInstitutionUseCase, syncAccountsTransactionsUseCase, observeDoAccountsHaveTransactionsUseCase, dispatchers));
  }
}
