/*
 * Declares how the graph builds the diagnostic-report, feedback and message-observing use cases
 * and the scheduled transfer service. Each method only forwards its parameters into a constructor,
 * so the graph supplies every dependency. The feedback use case needs the diagnostic-report use
 * case that this same module provides, so a request for feedback first triggers
 * getDiagnosticReportUseCase.
 */
package com.welnemex.grip.module

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.grip.transfer.scheduled.BaseScheduledTransferService
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService
import dagger.Module
import dagger.Provides

@Module
class ServiceModule {

    @Provides
    fun getDiagnosticReportUseCase(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        diagnosticLocalDataSource: DiagnosticLocalDataSource
    ): GetDiagnosticReportUseCase = GetDiagnosticReportUseCase(requirePrimaryInstitutionUseCase, diagnosticLocalDataSource)

    /**
     * RequirePrimaryInstitutionUseCase is passed to the feedback use case directly and also
     * reaches it inside the diagnostic-report use case it receives.
     */
    @Provides
    fun getGetFeedbackUseCase(
        diagnosticReportUseCase: GetDiagnosticReportUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
    ): GetFeedbackUseCase = GetFeedbackUseCase(
        diagnosticReportUseCase,
        createNewConversationUseCase,
        addAttachableUseCase,
        requirePrimaryInstitutionUseCase
    )

    @Provides
    fun observeMessagesUseCase(messageLocalDataSource: MessageLocalDataSource): ObserveMessagesUseCase =
        ObserveMessagesUseCase(messageLocalDataSource)

    /**
     * Requests for the ScheduledTransferService type are answered with a
     * BaseScheduledTransferService built from the bus, the error handler and the task manager;
     * callers see only the ScheduledTransferService type.
     */
    @Provides
    fun scheduledTransferService(
        gripBus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        taskManager: TaskManager
    ): ScheduledTransferService = BaseScheduledTransferService(gripBus, defaultApiErrorHandler, taskManager)
}
