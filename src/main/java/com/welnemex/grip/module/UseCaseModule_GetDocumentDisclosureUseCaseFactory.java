/*
 * Provides GetDocumentDisclosureUseCase objects by calling
 * UseCaseModule.getDocumentDisclosureUseCase with a document disclosure manager and a document
 * settings local data source. The two providers are stored at construction and queried only inside
 * get(), manager first, then settings source. The static helper wraps the module call in a null
 * check, so a null from the module surfaces as a NullPointerException at injection.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetDocumentDisclosureUseCaseFactory implements Factory<GetDocumentDisclosureUseCase> {
  private final UseCaseModule module;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  /**
   * Provider for the settings source, resolved lazily on each get() call.
   */
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public UseCaseModule_GetDocumentDisclosureUseCaseFactory(UseCaseModule module, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public GetDocumentDisclosureUseCase get() {
    // Both providers are queried on every call; this class keeps no reference to what they return.
    return getDocumentDisclosureUseCase(module, documentDisclosureManagerProvider.get(), documentSettingsLocalDataSourceProvider.get());
  }

  /**
   * Creates a new factory each time, storing the module and providers without validation.
   */
  public static UseCaseModule_GetDocumentDisclosureUseCaseFactory create(UseCaseModule module, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new UseCaseModule_GetDocumentDisclosureUseCaseFactory(module, documentDisclosureManagerProvider, documentSettingsLocalDataSourceProvider);
  }

  /**
   * Usable directly with resolved arguments; throws NullPointerException when the module returns
   * null.
   */
  public static GetDocumentDisclosureUseCase getDocumentDisclosureUseCase(UseCaseModule instance, DocumentDisclosureManager documentDisclosureManager, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getDocumentDisclosureUseCase(documentDisclosureManager, documentSettingsLocalDataSource));
  }
}
