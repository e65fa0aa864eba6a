/*
 * Builds a SyncInstitution for Dagger by passing eight dependencies to the SyncModule instance
 * method of the same name. The constructor, or the static create method, only stores the module
 * and one Provider per dependency. Each get() resolves all the providers in parameter order and
 * hands the results to the static syncInstitution helper, which calls the module and rejects a
 * null result. Nothing is cached here, so every get() asks the module again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncInstitutionFactory implements Factory<SyncInstitution> {
  /**
   * The helper calls an instance method on this module, so a null module fails only when get()
   * runs, with a NullPointerException.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider or a failing
   * dependency shows up only when get() runs.
   */
  public SyncModule_SyncInstitutionFactory(
      SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.buildLevelInstitutionProvider = buildLevelInstitutionProvider;
  }

  @Override
  public SyncInstitution get() {
    // Java evaluates these arguments left to right, so the providers run in the module method's
    // parameter order; if one throws, the later ones are never called and the module is not
    // reached.
    return syncInstitution(module, apiProvider.get(), institutionLocalDataSourceProvider.get(), getCurrentUserUseCaseProvider.get(), etagRepositoryProvider.get(), eulaManagerProvider.get(), developerOptionsManagerProvider.get(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call, without resolving anything yet.
   */
  public static SyncModule_SyncInstitutionFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<EtagRepository> etagRepositoryProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider) {
    return new SyncModule_SyncInstitutionFactory(module, apiProvider, institutionLocalDataSourceProvider, getCurrentUserUseCaseProvider, etagRepositoryProvider, eulaManagerProvider, developerOptionsManagerProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. Arguments are forwarded by
   * position, but each of the eight types is distinct, so a misordered call fails to compile
   * rather than miswiring.
   */
  public static SyncInstitution syncInstitution(SyncModule instance, SyncApi api,
      InstitutionLocalDataSource institutionLocalDataSource,
      GetCurrentUserUseCase getCurrentUserUseCase, EtagRepository etagRepository,
      EulaManager eulaManager, DeveloperOptionsManager developerOptionsManager,
      DefaultApiErrorHandler defaultApiErrorHandler,
      BuildLevelInstitutionProvider buildLevelInstitutionProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() either returns a non-null SyncInstitution or throws.
    return Preconditions.checkNotNullFromProvides(instance.syncInstitution(api, institutionLocalDataSource, getCurrentUserUseCase, etagRepository, eulaManager, developerOptionsManager, defaultApiErrorHandler, buildLevelInstitutionProvider));
  }
}
