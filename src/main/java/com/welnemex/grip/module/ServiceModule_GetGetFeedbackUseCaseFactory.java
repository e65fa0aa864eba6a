/*
 * Supplies GetFeedbackUseCase to the graph. get() resolves four dependencies from stored providers
 * (the diagnostic-report use case, the new-conversation use case, the attachable use case and the
 * primary-institution use case) and then calls ServiceModule.getGetFeedbackUseCase with them.
 * Resolving the diagnostic-report provider may first build that use case's own dependencies, so
 * one get() here can set off a chain of further provider calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_GetGetFeedbackUseCaseFactory implements Factory<GetFeedbackUseCase> {
  private final ServiceModule module;

  private final Provider<GetDiagnosticReportUseCase> diagnosticReportUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * The four providers differ in type, so passing them in the wrong order fails to compile instead
   * of wiring a wrong dependency.
   */
  public ServiceModule_GetGetFeedbackUseCaseFactory(ServiceModule module, Provider<GetDiagnosticReportUseCase> diagnosticReportUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<AddAttachableUseCase> addAttachableUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.diagnosticReportUseCaseProvider = diagnosticReportUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right: diagnostic report, new conversation, attachable,
   * primary institution. If one provider throws, the later ones are not asked and the module
   * method is not called.
   */
  @Override
  public GetFeedbackUseCase get() {
    return getGetFeedbackUseCase(module, diagnosticReportUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), addAttachableUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static ServiceModule_GetGetFeedbackUseCaseFactory create(ServiceModule module, Provider<GetDiagnosticReportUseCase> diagnosticReportUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<AddAttachableUseCase> addAttachableUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new ServiceModule_GetGetFeedbackUseCaseFactory(module, diagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Lets callers holding the four values build the use case without a factory; a null result from
   * the module raises NullPointerException.
   */
  public static GetFeedbackUseCase getGetFeedbackUseCase(ServiceModule instance, GetDiagnosticReportUseCase diagnosticReportUseCase, CreateNewConversationUseCase createNewConversationUseCase, AddAttachableUseCase addAttachableUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getGetFeedbackUseCase(diagnosticReportUseCase, createNewConversationUseCase, addAttachableUseCase, requirePrimaryInstitutionUseCase));
  }
}
