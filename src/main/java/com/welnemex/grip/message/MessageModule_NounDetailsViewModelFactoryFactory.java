/*
 * Supplies a NounDetailsViewModelFactory by delegating to
 * MessageModule.nounDetailsViewModelFactory with six dependencies. The module is held directly,
 * while the six inputs are held as providers. Each get() resolves all six and passes them in a
 * fixed order to the static helper, which calls the module method and rejects a null result. Every
 * get() invokes the module method again, so whether a factory is reused depends on that method or
 * on scoping outside this class.
 */
package com.welnemex.grip.message;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_NounDetailsViewModelFactoryFactory implements Factory<NounDetailsViewModelFactory> {
  /**
   * This module object does the actual construction. It is not wrapped in a Provider, so the same
   * module is used for every get().
   */
  private final MessageModule module;

  private final Provider<NounDao> nounDaoProvider;

  private final Provider<GetTransactionUseCase> getTransactionUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

  private final Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public MessageModule_NounDetailsViewModelFactoryFactory(MessageModule module,
      Provider<NounDao> nounDaoProvider,
      Provider<GetTransactionUseCase> getTransactionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.nounDaoProvider = nounDaoProvider;
    this.getTransactionUseCaseProvider = getTransactionUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getPartialPaymentUseCaseProvider = getPartialPaymentUseCaseProvider;
    this.observeAllConversationsAbilitiesUseCaseProvider = observeAllConversationsAbilitiesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NounDetailsViewModelFactory get() {
    // Arguments are fetched left to right, from nounDao to dispatchers. If any provider throws,
    // get() fails and the module method is not called.
    return nounDetailsViewModelFactory(module, nounDaoProvider.get(), getTransactionUseCaseProvider.get(), getAccountUseCaseProvider.get(), getPartialPaymentUseCaseProvider.get(), observeAllConversationsAbilitiesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * create mirrors the constructor argument for argument and resolves nothing.
   */
  public static MessageModule_NounDetailsViewModelFactoryFactory create(MessageModule module,
      Provider<NounDao> nounDaoProvider,
      Provider<GetTransactionUseCase> getTransactionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_NounDetailsViewModelFactoryFactory(module, nounDaoProvider, getTransactionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider, dispatchersProvider);
  }

  /**
   * The method is static so a caller holding ready values can skip the providers.
   * checkNotNullFromProvides throws NullPointerException when the module method returns null, so
   * this method never returns null.
   */
  public static NounDetailsViewModelFactory nounDetailsViewModelFactory(MessageModule instance,
      NounDao nounDao, GetTransactionUseCase getTransactionUseCase,
      GetAccountUseCase getAccountUseCase, GetPartialPaymentUseCase getPartialPaymentUseCase,
      ObserveAllConversationsAbilitiesUseCase observeAllConversationsAbilitiesUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.nounDetailsViewModelFactory(nounDao, getTransactionUseCase, getAccountUseCase, getPartialPaymentUseCase, observeAllConversationsAbilitiesUseCase, dispatchers));
  }
}
