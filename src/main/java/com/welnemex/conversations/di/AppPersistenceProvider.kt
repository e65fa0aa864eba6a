/*
 * Lists the local storage that the host app must supply: token storage, user and institution data,
 * and one local data source for each feature area. Every member is a factory lambda with a
 * DKodeinAware receiver rather than a ready object. An implementation can therefore build each
 * source lazily and pull its own dependencies from the container through that receiver.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsLocalDataSource
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeLocalDataSource
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounLocalDataSource
import com.welnemex.conversations.common.network.TokenStorage
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import com.welnemex.conversations.deletion.persistence.DeletionLocalDataSource
import com.welnemex.conversations.message.persistence.ConversationMessagesLocalDataSource
import com.welnemex.conversations.noun.persistence.NounLocalDataSource
import org.kodein.di.DKodeinAware

/**
 * The interface does not decide whether repeated calls share one instance or make new ones. That
 * depends on the binding that runs the lambda.
 */
interface AppPersistenceProvider {
    /**
     * The token storage is listed next to the data sources, so it is supplied by whatever
     * persistence backs the rest of this interface.
     */
    val tokenStorage: DKodeinAware.() -> TokenStorage
    val attachmentLocalDataSource: DKodeinAware.() -> AttachmentLocalDataSource
    val chooseNounLocalDataSource: DKodeinAware.() -> ChooseNounLocalDataSource
    val nounLocalDataSource: DKodeinAware.() -> NounLocalDataSource
    val agentLocalDataSource: DKodeinAware.() -> AgentLocalDataSource
    val userDataSource: DKodeinAware.() -> UserDataSource
    val agentJoinTimeLocalDataSource: DKodeinAware.() -> ConversationAgentJoinTimeLocalDataSource
    val conversationLocalDataSource: DKodeinAware.() -> ConversationLocalDataSource
    val autoReplyLocalDataSource: DKodeinAware.() -> AutoReplyLocalDataSource
    val conversationMessagesLocalDataSource: DKodeinAware.() -> ConversationMessagesLocalDataSource
    val institutionDataSource: DKodeinAware.() -> InstitutionDataSource
    val deletionLocalDataSource: DKodeinAware.() -> DeletionLocalDataSource
    val authenticatedFormsLocalDataSource: DKodeinAware.() -> AuthenticatedFormsLocalDataSource
}
