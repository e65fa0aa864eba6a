/*
 * Supplies GetDiagnosticReportUseCase to the graph. On each get() it resolves the
 * primary-institution use case and the diagnostic local data source from stored providers and
 * passes them to ServiceModule.getDiagnosticReportUseCase. The feedback factory in this package
 * takes a Provider of this same type for its diagnostic-report dependency.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_GetDiagnosticReportUseCaseFactory implements Factory<GetDiagnosticReportUseCase> {
  private final ServiceModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

  /**
   * Only providers are kept, not instances, so building this factory resolves nothing. The
   * dependencies are created when get() is called, and again on each later call.
   */
  public ServiceModule_GetDiagnosticReportUseCaseFactory(ServiceModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.diagnosticLocalDataSourceProvider = diagnosticLocalDataSourceProvider;
  }

  @Override
  public GetDiagnosticReportUseCase get() {
    return getDiagnosticReportUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), diagnosticLocalDataSourceProvider.get());
  }

  public static ServiceModule_GetDiagnosticReportUseCaseFactory create(ServiceModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider) {
    return new ServiceModule_GetDiagnosticReportUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
  }

  /**
   * Gives callers that already hold both dependencies the same module call without a factory.
   * Fails with NullPointerException if the module method returns null.
   */
  public static GetDiagnosticReportUseCase getDiagnosticReportUseCase(ServiceModule instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DiagnosticLocalDataSource diagnosticLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getDiagnosticReportUseCase(requirePrimaryInstitutionUseCase, diagnosticLocalDataSource));
  }
}
