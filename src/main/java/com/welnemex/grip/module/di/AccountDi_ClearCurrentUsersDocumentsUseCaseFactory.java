/*
 * Provides a ClearCurrentUsersDocumentsUseCase by handing a DocumentFileCache and a
 * DispatcherProvider, taken from providers at call time, to the AccountDi module. Construction is
 * lazy: the constructor and create only store references, and only get() or the static helper runs
 * the module method. The helper's Preconditions check throws a NullPointerException instead of
 * returning null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_ClearCurrentUsersDocumentsUseCaseFactory implements Factory<ClearCurrentUsersDocumentsUseCase> {
  private final AccountDi module;

  private final Provider<DocumentFileCache> documentFileCacheProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Arguments are stored without checks; a null provider shows up only as a NullPointerException
   * once get() dereferences it.
   */
  public AccountDi_ClearCurrentUsersDocumentsUseCaseFactory(AccountDi module, Provider<DocumentFileCache> documentFileCacheProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.documentFileCacheProvider = documentFileCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ClearCurrentUsersDocumentsUseCase get() {
    // The file cache is resolved before the dispatcher, following Java's left-to-right argument
    // evaluation.
    return clearCurrentUsersDocumentsUseCase(module, documentFileCacheProvider.get(), dispatcherProvider.get());
  }

  public static AccountDi_ClearCurrentUsersDocumentsUseCaseFactory create(AccountDi module, Provider<DocumentFileCache> documentFileCacheProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new AccountDi_ClearCurrentUsersDocumentsUseCaseFactory(module, documentFileCacheProvider, dispatcherProvider);
  }

  public static ClearCurrentUsersDocumentsUseCase clearCurrentUsersDocumentsUseCase(AccountDi instance, DocumentFileCache documentFileCache, DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.clearCurrentUsersDocumentsUseCase(documentFileCache, dispatcher));
  }
}
