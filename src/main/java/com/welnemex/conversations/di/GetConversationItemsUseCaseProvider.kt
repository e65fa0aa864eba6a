package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds GetConversationItemsUseCase from the container on each retrieval.
 */
internal object GetConversationItemsUseCaseProvider: Function1<NoArgBindingKodein<*>, GetConversationItemsUseCase> {
    override fun invoke(binding: NoArgBindingKodein<*>): GetConversationItemsUseCase {
        // This cast throws if the binding context is not DKodeinAware.
        val kodein = (binding as DKodeinAware).dkodein
        val instance = kodein.Instance(TT(MessageRepositoryType()), null)
        val instance1 = kodein.Instance(TT(AgentJoinTimeRepositoryType()), null)
        val instance2 = kodein.Instance(TT(AttachmentRepositoryType()), null)
        val instance3 = kodein.Instance(TT(AttachmentProgressRepositoryType()), null)
        val instance4 = kodein.Instance(TT(NounRepositoryType()), null)
        val instance5 = kodein.Instance(TT(ChooseNounRepositoryType()), null)
        val instance6 = kodein.Instance(TT(ConversationRepositoryType()), null)
        val instance7 = kodein.Instance(TT(DeletionRepositoryType()), null)
        val instance8 = kodein.Instance(TT(AuthenticatedFormsRepositoryType()), null)
        val instance9 = kodein.Instance(TT(AutoReplyLocalDataSourceType()), null)
        val instance10 = kodein.Instance(TT(FileCacheType()), null)
        // The "io" and "ui" tags must match the tags used at binding time, or resolution fails.
        val instance12 = kodein.Instance(TT(IoSchedulerType()), "io")
        val instance14 = kodein.Instance(TT(UiSchedulerType()), "ui")
        val instance214 = kodein.Instance(TT(LoggerType()), null)
        val instance15 = kodein.Instance(TT(IoCoroutineContextType()), "io")
        // Arguments are positional and do not follow resolution order: deletion, forms and
        // auto-reply come before the conversation repository. The io coroutine context sits
        // between the two schedulers, and the logger is last.
        return GetConversationItemsUseCase(instance, instance1, instance2, instance3, instance4, instance5, instance7, instance8, instance9, instance6, instance10, instance12, instance15, instance14, instance214)
    }
}
