/*
 * Registers nine conversation use cases with a Kodein builder, and every factory resolves its
 * repositories, clock, logger and threading objects from the same container. Nothing is resolved
 * when the module is applied; each instance() call runs only when a use case is requested, so all
 * the types named here must be bound elsewhere in that container by then. Threading dependencies
 * are told apart only by tag: CoroutineContext under "io" and "ui", Rx Scheduler under
 * "computation" and "io", and Job under "cancellation". A missing type or tag shows up as a Kodein
 * lookup failure at request time, not when the module is installed.
 */
package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.Scheduler
import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

// Each use case is bound as a provider, so every lookup builds a new instance.
internal val coreUseCaseModule: Kodein.Builder.() -> Unit = {
    bind<MarkConversationAsReadUseCase>() with provider {
        // Takes eight local stores plus a clock. The parameters named ioScheduler and uiScheduler
        // receive CoroutineContext values, not Rx Schedulers. The "cancellation" Job is passed as
        // parentJob, so this use case gets whatever Job the container holds under that tag.
        MarkConversationAsReadUseCase(
            conversationRepository = instance<ConversationRepository>(),
            messageRepository = instance<MessageRepository>(),
            attachmentRepository = instance<AttachmentRepository>(),
            nounRepository = instance<NounRepository>(),
            chooseNounRepository = instance<ChooseNounRepository>(),
            deletionRepository = instance<DeletionRepository>(),
            authenticatedFormsRepository = instance<AuthenticatedFormsRepository>(),
            autoReplyLocalDataSource = instance<AutoReplyLocalDataSource>(),
            clock = instance<Clock>(),
            ioScheduler = instance<CoroutineContext>(tag = "io"),
            uiScheduler = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<EnqueueMessageUseCase>() with provider {
        // Constructor arguments are named throughout the module, so reordering these lines changes
        // nothing. Renaming a constructor parameter, though, stops this block compiling until the
        // matching name here is changed too.
        EnqueueMessageUseCase(
            messageRepository = instance<MessageRepository>(),
            conversationRepository = instance<ConversationRepository>(),
            userRepository = instance<UserRepository>(),
            clock = instance<Clock>(),
            idFactory = instance<IdFactory>(),
            ioScheduler = instance<CoroutineContext>(tag = "io"),
            uiScheduler = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<SaveDraftUseCase>() with provider {
        // The context names differ from the other use cases here. readCoroutineContext gets the
        // "io" context, writeCoroutineContext gets the "ui" context, and the Job arrives as
        // cancellation. Swapping the two tags would swap the contexts the use case uses for those
        // roles.
        SaveDraftUseCase(
            conversationRepository = instance<ConversationRepository>(),
            clock = instance<Clock>(),
            userRepository = instance<UserRepository>(),
            readCoroutineContext = instance<CoroutineContext>(tag = "io"),
            writeCoroutineContext = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            cancellation = instance<Job>(tag = "cancellation")
        )
    }

    bind<NotifyUserTypingUseCase>() with provider {
        // This binding is the only one that asks for Rx Schedulers as well as CoroutineContexts,
        // and the only one given the ConversationsWebSocket. Kodein keys bindings by type and tag
        // together. So Scheduler tagged "io" and CoroutineContext tagged "io" are separate lookups
        // that each need their own binding. throttlingScheduler takes the Scheduler tagged
        // "computation".
        NotifyUserTypingUseCase(
            webSocket = instance<ConversationsWebSocket>(),
            conversationRepository = instance<ConversationRepository>(),
            messageRepository = instance<MessageRepository>(),
            attachmentRepository = instance<AttachmentRepository>(),
            nounRepository = instance<NounRepository>(),
            chooseNounRepository = instance<ChooseNounRepository>(),
            userRepository = instance<UserRepository>(),
            deletionRepository = instance<DeletionRepository>(),
            autoReplyLocalDataSource = instance<AutoReplyLocalDataSource>(),
            authenticatedFormsRepository = instance<AuthenticatedFormsRepository>(),
            throttlingScheduler = instance<Scheduler>(tag = "computation"),
            ioScheduler = instance<Scheduler>(tag = "io"),
            ioContext = instance<CoroutineContext>(tag = "io"),
            uiContext = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<AddCurrentAttachablesToConversationUseCase>() with provider {
        // The content resolver is read from the bound Context each time this provider runs, so a
        // Context binding must exist even though only its resolver is used. The other dependencies
        // follow the same io/ui/cancellation pattern as the rest of the module.
        AddCurrentAttachablesToConversationUseCase(
            draftAttachablesRepository = instance<DraftAttachablesRepository>(),
            fileCache = instance<FileCache>(),
            contentResolver = instance<Context>().contentResolver,
            attachmentRepository = instance<AttachmentRepository>(),
            userRepository = instance<UserRepository>(),
            clock = instance<Clock>(),
            idFactory = instance<IdFactory>(),
            nounRepository = instance<NounRepository>(),
            ioScheduler = instance<CoroutineContext>(tag = "io"),
            uiScheduler = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<RetryAttachmentUploadUseCase>() with provider {
        // This has the smallest set of dependencies in the module. Attachment storage is its only
        // repository, alongside the clock, the two tagged contexts, the logger and the
        // cancellation Job.
        RetryAttachmentUploadUseCase(
            attachmentRepository = instance<AttachmentRepository>(),
            clock = instance<Clock>(),
            ioScheduler = instance<CoroutineContext>(tag = "io"),
            uiScheduler = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<CreateNewConversationUseCase>() with provider {
        // The IdFactory and Clock come from the container on every lookup. The use case object
        // itself is new each time, but whether these collaborators are shared depends on how they
        // are bound.
        CreateNewConversationUseCase(
            idFactory = instance<IdFactory>(),
            conversationRepository = instance<ConversationRepository>(),
            clock = instance<Clock>(),
            userRepository = instance<UserRepository>(),
            ioScheduler = instance<CoroutineContext>(tag = "io"),
            uiScheduler = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            parentJob = instance<Job>(tag = "cancellation")
        )
    }

    bind<GetRemoteConversationsUseCase>() with provider {
        // This binding is the only one that receives no CoroutineContext, Logger or Job, so it
        // gets no tagged lookups at all. It is also the only one given
        // AttachmentProgressRepository. Its messageDataSource parameter is filled with the
        // MessageRepository binding.
        GetRemoteConversationsUseCase(
            conversationsService = instance<ConversationsService>(),
            conversationRepository = instance<ConversationRepository>(),
            messageDataSource = instance<MessageRepository>(),
            agentRepository = instance<AgentRepository>(),
            attachmentRepository = instance<AttachmentRepository>(),
            attachmentProgressRepository = instance<AttachmentProgressRepository>(),
            agentJoinTimeRepository = instance<AgentJoinTimeRepository>(),
            chooseNounRepository = instance<ChooseNounRepository>(),
            nounRepository = instance<NounRepository>(),
            deletionRepository = instance<DeletionRepository>(),
            authenticatedFormsRepository = instance<AuthenticatedFormsRepository>(),
            autoReplyLocalDataSource = instance<AutoReplyLocalDataSource>()
        )
    }

    bind<SyncConversationUseCase>() with provider {
        // These repositories match the ones in the remote-conversations binding above, except that
        // AttachmentProgressRepository is absent here. This binding adds threading and logging
        // dependencies using the same read/write naming as the draft use case: "io" goes to
        // readCoroutineContext and "ui" to writeCoroutineContext.
        SyncConversationUseCase(
            conversationsService = instance<ConversationsService>(),
            agentRepository = instance<AgentRepository>(),
            conversationRepository = instance<ConversationRepository>(),
            messageRepository = instance<MessageRepository>(),
            attachmentRepository = instance<AttachmentRepository>(),
            agentJoinTimeRepository = instance<AgentJoinTimeRepository>(),
            chooseNounRepository = instance<ChooseNounRepository>(),
            deletionRepository = instance<DeletionRepository>(),
            authenticatedFormsRepository = instance<AuthenticatedFormsRepository>(),
            autoReplyLocalDataSource = instance<AutoReplyLocalDataSource>(),
            nounRepository = instance<NounRepository>(),
            readCoroutineContext = instance<CoroutineContext>(tag = "io"),
            writeCoroutineContext = instance<CoroutineContext>(tag = "ui"),
            logger = instance<Logger>(),
            cancellation = instance<Job>(tag = "cancellation")
        )
    }
}
