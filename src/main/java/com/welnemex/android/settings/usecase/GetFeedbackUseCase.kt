/*
 * Chooses how feedback is sent, based on the primary institution's `conversationsEnabled` ability.
 * Without conversations, it returns the full diagnostic report for an email. With them, it creates
 * a new conversation, attaches the log file if one exists, and returns the conversation id. The
 * log is read only for the email case; a conversation gets the file itself.
 */
package com.welnemex.android.settings.usecase

import android.net.Uri
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

/**
 * Where feedback goes: to a new conversation with the log attached when the institution offers
 * conversations, else to an email carrying the report.
 */
class GetFeedbackUseCase(
    private val diagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) {
    /**
     * The two ways feedback can go; callers branch on this to open either the conversation or an
     * email.
     */
    sealed class Result {
        data class SendByConversation(val conversationId: ConversationId) : Result()
        data class SendByEmail(val diagnosticReport: DiagnosticReport) : Result()
    }

    suspend fun diagnosticReport(): Result {
        val institution = requirePrimaryInstitutionUseCase.run()
        // Without conversations, the report holds the institution's support addresses and either
        // the log text or the error from reading it.
        if (!institution.abilities.conversationsEnabled) {
            return Result.SendByEmail(diagnosticReportUseCase.run())
        }
        // The conversation is created before the log file is checked, so a conversation is
        // returned even when there is no log to attach.
        val conversationId = createNewConversationUseCase.run(Unit)
        val logFile = diagnosticReportUseCase.logFile()
        if (logFile.exists()) {
            // The attachment is built from the file's URI as a string, its name, plain-text type
            // and its length in bytes.
            val attachment = ValidatedAttachmentFileInfo(Uri.fromFile(logFile).toString(), logFile.name, LOG_MIME_TYPE, logFile.length())
            addAttachableUseCase.run(AddAttachableUseCase.Params(conversationId, listOf(attachment.asAttachable())))
        }
        return Result.SendByConversation(conversationId)
    }

    private companion object {
        const val LOG_MIME_TYPE = "text/plain"
    }
}
