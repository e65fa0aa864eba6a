/*
 * Builds a GetConversationItemsUseCase inside a Kodein binding by resolving its fifteen
 * dependencies from the container and handing them to the constructor. The repositories, data
 * sources, cache and logger are looked up untagged. The two schedulers and the coroutine context
 * are looked up under the "io" and "ui" tags. Lookups happen every time this function runs, and a
 * dependency with no matching binding makes that run fail.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetConversationItemsUseCaseProvider: Function1<NoArgBindingKodein<*>, GetConversationItemsUseCase> {
    override fun invoke(binding: NoArgBindingKodein<*>): GetConversationItemsUseCase {
        // The cast assumes the binding context is DKodeinAware and throws ClassCastException
        // otherwise. It is needed to reach the direct container that offers Instance lookups.
        val kodein = (binding as DKodeinAware).dkodein
        val messageRepository = kodein.Instance(TT(MessageRepositoryType()), null)
        val agentJoinTimeRepository = kodein.Instance(TT(AgentJoinTimeRepositoryType()), null)
        val attachmentRepository = kodein.Instance(TT(AttachmentRepositoryType()), null)
        val attachmentProgressRepository = kodein.Instance(TT(AttachmentProgressRepositoryType()), null)
        val nounRepository = kodein.Instance(TT(NounRepositoryType()), null)
        val chooseNounRepository = kodein.Instance(TT(ChooseNounRepositoryType()), null)
        val conversationRepository = kodein.Instance(TT(ConversationRepositoryType()), null)
        val deletionRepository = kodein.Instance(TT(DeletionRepositoryType()), null)
        val authenticatedFormsRepository = kodein.Instance(TT(AuthenticatedFormsRepositoryType()), null)
        val autoReplyLocalDataSource = kodein.Instance(TT(AutoReplyLocalDataSourceType()), null)
        val fileCache = kodein.Instance(TT(FileCacheType()), null)
        val ioScheduler = kodein.Instance(TT(IoSchedulerType()), "io")
        val uiScheduler = kodein.Instance(TT(UiSchedulerType()), "ui")
        val logger = kodein.Instance(TT(LoggerType()), null)
        val ioContext = kodein.Instance(TT(IoCoroutineContextType()), "io")
        // The argument order differs from the lookup order: conversationRepository comes after
        // autoReplyLocalDataSource, and ioContext comes before uiScheduler. Match the
        // constructor's parameter order when editing this call.
        return GetConversationItemsUseCase(messageRepository, agentJoinTimeRepository, attachmentRepository, attachmentProgressRepository, nounRepository, chooseNounRepository, deletionRepository, authenticatedFormsRepository, autoReplyLocalDataSource, conversationRepository, fileCache, ioScheduler, ioContext, uiScheduler, logger)
    }
}
