/*
 * Produces an AccountNounSearchViewModelFactory by calling
 * MessageModule.provideAccountNounSearchViewModelFactory with the Application and eight more
 * dependencies. These cover attachables, the primary institution, enabled display accounts,
 * institutions, sync status and dispatchers. The module is stored as an object, while the nine
 * inputs are stored as providers. Each get() resolves all nine providers and forwards them to the
 * static helper, which invokes the module method and turns a null result into an exception. The
 * constructor and create only store references, so no dependency is touched until get() runs.
 */
package com.welnemex.grip.message;

import android.app.Application;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideAccountNounSearchViewModelFactoryFactory implements Factory<AccountNounSearchViewModelFactory> {
  /**
   * Held directly rather than through a Provider, so every get() calls the same module instance.
   */
  private final MessageModule module;

  /**
   * The Android Application is one of the inputs, and its provider is resolved on each get() like
   * the others.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The get, add and remove attachable use cases are three separate bindings. Each is fetched by
   * its own provider and passed in that order.
   */
  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The nine providers come after the module, in the same order as the static helper's parameters,
   * and create takes the identical list.
   */
  public MessageModule_ProvideAccountNounSearchViewModelFactoryFactory(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountNounSearchViewModelFactory get() {
    // Providers are resolved in this order: application, the three attachable use cases, primary
    // institution, display accounts, institutions, sync status and dispatchers. A throwing
    // provider aborts get() before any later provider is asked and before the module method runs.
    return provideAccountNounSearchViewModelFactory(module, applicationProvider.get(), getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), syncStatusModelProvider.get(), dispatchersProvider.get());
  }

  public static MessageModule_ProvideAccountNounSearchViewModelFactoryFactory create(
      MessageModule module, Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider, Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_ProvideAccountNounSearchViewModelFactoryFactory(module, applicationProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, syncStatusModelProvider, dispatchersProvider);
  }

  /**
   * Public and static, so code that already holds the values can build the factory without
   * providers. The instance argument is the module whose method does the work.
   */
  public static AccountNounSearchViewModelFactory provideAccountNounSearchViewModelFactory(
      MessageModule instance, Application application, GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase, RemoveAttachableUseCase removeAttachableUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase, SyncStatusModel syncStatusModel,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNounSearchViewModelFactory(application, getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observePrimaryInstitutionUseCase, observeEnabledDisplayAccountsUseCase, getInstitutionsUseCase, syncStatusModel, dispatchers));
  }
}
