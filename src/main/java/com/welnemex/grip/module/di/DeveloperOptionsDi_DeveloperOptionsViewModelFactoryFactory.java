/*
 * Supplies DeveloperOptionsViewModel.Factory from DeveloperOptionsDi. Each get() call resolves
 * five dependencies: the diagnostic-report use case, the transaction test-data use case, the
 * DeveloperOptionsManager, SyncInstitution and the dispatchers. It passes them in that order to
 * the module method, and the static helper rejects a null result. No result is stored, so every
 * get() call asks all five providers and the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory implements Factory<DeveloperOptionsViewModel.Factory> {
  /**
   * Module instance assigned once; its developerOptionsViewModelFactory method decides how the
   * five dependencies are used.
   */
  private final DeveloperOptionsDi module;

  private final Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

  private final Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

  /**
   * Manager type from the institution persistence package; it is passed through unchanged to the
   * module.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory(DeveloperOptionsDi module, Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider, Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<SyncInstitution> syncInstitutionProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getDiagnosticReportUseCaseProvider = getDiagnosticReportUseCaseProvider;
    this.addTransactionTestDataUseCaseProvider = addTransactionTestDataUseCaseProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeveloperOptionsViewModel.Factory get() {
    // Arguments are evaluated left to right, so the diagnostic-report provider is called first and
    // the dispatcher provider last. An exception from any provider prevents the later ones and the
    // module call.
    return developerOptionsViewModelFactory(module, getDiagnosticReportUseCaseProvider.get(), addTransactionTestDataUseCaseProvider.get(), developerOptionsManagerProvider.get(), syncInstitutionProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static form of the constructor with the same parameter order; no provider is called here.
   */
  public static DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory create(DeveloperOptionsDi module, Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider, Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<SyncInstitution> syncInstitutionProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory(module, getDiagnosticReportUseCaseProvider, addTransactionTestDataUseCaseProvider, developerOptionsManagerProvider, syncInstitutionProvider, dispatchersProvider);
  }

  /**
   * Lets a caller build the view-model factory from concrete objects. It throws
   * NullPointerException if the module method returns null.
   */
  public static DeveloperOptionsViewModel.Factory developerOptionsViewModelFactory(DeveloperOptionsDi instance, GetDiagnosticReportUseCase getDiagnosticReportUseCase, AddTransactionTestDataUseCase addTransactionTestDataUseCase, DeveloperOptionsManager developerOptionsManager, SyncInstitution syncInstitution, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.developerOptionsViewModelFactory(getDiagnosticReportUseCase, addTransactionTestDataUseCase, developerOptionsManager, syncInstitution, dispatchers));
  }
}
