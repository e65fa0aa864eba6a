/*
 * Exposes conversation use cases, a screen registry and a cancellation job from a lazily built
 * Kodein container to Dagger. Each provider method looks up its type in the container every time
 * Dagger calls it. Whether callers share an instance therefore depends on how Kodein binds that
 * type, not on this module. The container is built on the first lookup, not when the module is
 * made. The factory classes below call these methods and check that each result is not null.
 */
package com.welnemex.grip.conversations

import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import org.kodein.di.LazyKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Hands the conversations objects of the user session's Kodein graph to the Dagger graph; each
 * is looked up in [kodein] when Dagger asks for it.
 */
@Module
class ConversationsIntegrationModule(private val kodein: LazyKodein) {
    /**
     * A missing binding in the container fails at the moment of the lookup, not when the Dagger
     * graph is built.
     */
    @Provides
    fun addAttachableUseCase(): AddAttachableUseCase = kodein.direct.instance()

    /**
     * The generic instance() resolves the method's declared return type. Changing that type to a
     * supertype would look up a different binding.
     */
    @Provides
    fun archiveConversationUseCase(): ArchiveConversationUseCase = kodein.direct.instance()

    /**
     * This is the only lookup that uses a tag: it returns the Job bound under "cancellation", not
     * an untagged Job.
     */
    @Provides
    fun cancellationJob(): Job = kodein.direct.instance(tag = "cancellation")

    @Provides
    fun clearCurrentUsersAttachmentFilesUseCase(): ClearCurrentUsersAttachmentFilesUseCase = kodein.direct.instance()

    @Provides
    fun createNewConversationUseCase(): CreateNewConversationUseCase = kodein.direct.instance()

    /**
     * Reached through its factory each time Dagger injects it, so each injection repeats the
     * container lookup.
     */
    @Provides
    fun enqueueMessageUseCase(): EnqueueMessageUseCase = kodein.direct.instance()

    @Provides
    fun getAttachablesUseCase(): GetAttachablesUseCase = kodein.direct.instance()

    @Provides
    fun getConversationsUseCase(): GetConversationsUseCase = kodein.direct.instance()

    @Provides
    fun getJoinedAgentsUseCase(): GetJoinedAgentsUseCase = kodein.direct.instance()

    @Provides
    fun getRemoteConversationsUseCase(): GetRemoteConversationsUseCase = kodein.direct.instance()

    /**
     * Like the others, this calls the container directly and keeps no field of its own.
     */
    @Provides
    fun markConversationAsReadUseCase(): MarkConversationAsReadUseCase = kodein.direct.instance()

    @Provides
    fun observeFailedAttachmentsUseCase(): ObserveFailedAttachmentsUseCase = kodein.direct.instance()

    @Provides
    fun observeInstitutionDetailsUseCase(): ObserveInstitutionDetailsUseCase = kodein.direct.instance()

    @Provides
    fun removeAttachableUseCase(): RemoveAttachableUseCase = kodein.direct.instance()

    /**
     * The registry comes from the same container as the use cases, so it belongs to the same
     * session graph.
     */
    @Provides
    fun screenRegistry(): ScreenRegistry = kodein.direct.instance()

    @Provides
    fun sendSyncServiceCommandUseCase(): SendSyncServiceCommandUseCase = kodein.direct.instance()

    @Provides
    fun syncConversationUseCase(): SyncConversationUseCase = kodein.direct.instance()

    /**
     * The method name plays no part in the lookup; only the return type selects the binding.
     */
    @Provides
    fun syncInstitutionDetailsUseCase(): SyncInstitutionDetailsUseCase = kodein.direct.instance()
}
