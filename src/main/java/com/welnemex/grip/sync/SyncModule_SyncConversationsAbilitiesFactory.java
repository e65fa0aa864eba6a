/*
 * Provides SyncConversationsAbilities by resolving three collaborators, an api, a
 * conversation-abilities local data source and an error handler, and passing them with a
 * SyncModule to the module's syncConversationsAbilities method. create builds this object, and get
 * resolves the providers afresh on each call before delegating to the static method. The static
 * method holds the single module call and null check. Nothing is cached, so each get call reaches
 * the module again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncConversationsAbilitiesFactory implements Factory<SyncConversationsAbilities> {
  /**
   * Stored as is; a null value only fails, with a NullPointerException, when get calls the module.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncConversationsAbilitiesFactory(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.conversationAbilitiesLocalDataSourceProvider = conversationAbilitiesLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncConversationsAbilities get() {
    // Evaluation order is api, then local data source, then error handler. An exception from one
    // stops the others and the module call.
    return syncConversationsAbilities(module, apiProvider.get(), conversationAbilitiesLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Creates a new instance on every call, with no validation.
   */
  public static SyncModule_SyncConversationsAbilitiesFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncConversationsAbilitiesFactory(module, apiProvider, conversationAbilitiesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Accepts already-resolved values. A null return from the module is rejected by
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static SyncConversationsAbilities syncConversationsAbilities(SyncModule instance,
      SyncApi api,
      ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncConversationsAbilities(api, conversationAbilitiesLocalDataSource, defaultApiErrorHandler));
  }
}
