/*
 * Declares the persistence factories that implementations supply for the conversation module's
 * stores. Each property is a function that receives the DKodeinAware container and returns one
 * store, so a factory can resolve other bindings while it builds its store. Three factories have
 * non-null result types: tokenStorage, nounLocalDataSource and chooseNounLocalDataSource. All the
 * other factories declare nullable results, so code calling them must handle null.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.attachment.persistence.FileCache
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

interface PersistenceDependenciesProvider {
    /**
     * The result type is non-null, so this factory must always return a TokenStorage.
     */
    val tokenStorage: Function1<DKodeinAware, TokenStorage>

    val institutionDataSource: Function1<DKodeinAware, InstitutionDataSource?>

    val userDataSource: Function1<DKodeinAware, UserDataSource?>

    val conversationLocalDataSource: Function1<DKodeinAware, ConversationLocalDataSource?>

    val agentLocalDataSource: Function1<DKodeinAware, AgentLocalDataSource?>

    val conversationMessagesLocalDataSource: Function1<DKodeinAware, ConversationMessagesLocalDataSource?>

    /**
     * The noun and choose-noun factories both declare non-null result types, unlike the other
     * data-source factories here.
     */
    val nounLocalDataSource: Function1<DKodeinAware, NounLocalDataSource>

    val chooseNounLocalDataSource: Function1<DKodeinAware, ChooseNounLocalDataSource>

    val agentJoinTimeLocalDataSource: Function1<DKodeinAware, ConversationAgentJoinTimeLocalDataSource?>

    val attachmentLocalDataSource: Function1<DKodeinAware, AttachmentLocalDataSource?>

    val autoReplyLocalDataSource: Function1<DKodeinAware, AutoReplyLocalDataSource?>

    val deletionLocalDataSource: Function1<DKodeinAware, DeletionLocalDataSource?>

    /**
     * The file cache factory may return null. GetConversationItemsUseCaseProvider resolves a
     * FileCacheType binding, so that binding's type determines how null reaches the use case.
     */
    val fileCache: Function1<DKodeinAware, FileCache?>

    val authenticatedFormsLocalDataSource: Function1<DKodeinAware, AuthenticatedFormsLocalDataSource?>
}
