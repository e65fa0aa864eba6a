/*
 * Builds an AcceptDocumentDisclosureUseCase on demand by handing six dependencies and the
 * UseCaseModule instance to that module's acceptDocumentDisclosureUseCase method. The constructor
 * only stores the providers, so no dependency is resolved until get() runs. Each get() call asks
 * every provider again and routes the results through the static helper. The helper rejects a null
 * result, so callers of get() never receive null from the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_AcceptDocumentDisclosureUseCaseFactory implements Factory<AcceptDocumentDisclosureUseCase> {
  /**
   * The module that holds the real wiring; it is reused unchanged on every get() call rather than
   * looked up through a provider.
   */
  private final UseCaseModule module;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UseCaseModule_AcceptDocumentDisclosureUseCaseFactory(UseCaseModule module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DocumentApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Every call invokes get() on all six providers, so whether successive use cases share
   * collaborators depends on how those providers are scoped, not on this class; an exception from
   * any provider escapes before the module is called.
   */
  @Override
  public AcceptDocumentDisclosureUseCase get() {
    return acceptDocumentDisclosureUseCase(module, developerOptionsManagerProvider.get(), requireCurrentUserUseCaseProvider.get(), documentDisclosureManagerProvider.get(), apiProvider.get(), defaultApiErrorHandlerProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Returns a new factory over the given providers without resolving any of them, so it can be
   * called while the object graph is still being assembled.
   */
  public static UseCaseModule_AcceptDocumentDisclosureUseCaseFactory create(UseCaseModule module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DocumentApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UseCaseModule_AcceptDocumentDisclosureUseCaseFactory(module, developerOptionsManagerProvider, requireCurrentUserUseCaseProvider, documentDisclosureManagerProvider, apiProvider, defaultApiErrorHandlerProvider, dispatcherProviderProvider);
  }

  /**
   * Lets a caller skip the providers when it already holds the dependencies;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so the
   * failure surfaces here rather than later in a consumer.
   */
  public static AcceptDocumentDisclosureUseCase acceptDocumentDisclosureUseCase(UseCaseModule instance, DeveloperOptionsManager developerOptionsManager, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentDisclosureManager documentDisclosureManager, DocumentApi api, DefaultApiErrorHandler defaultApiErrorHandler, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.acceptDocumentDisclosureUseCase(developerOptionsManager, requireCurrentUserUseCase, documentDisclosureManager, api, defaultApiErrorHandler, dispatcherProvider));
  }
}
