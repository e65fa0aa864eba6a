package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.utils.DateUtil
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsLocalDataSource
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeLocalDataSource
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.network.TokenStorage
import com.welnemex.conversations.common.network.okHttpClientBuilder
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.IntentUtil
import com.welnemex.conversations.common.util.UUIDIdFactory
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.deletion.persistence.DeletionLocalDataSource
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.persistence.ConversationMessagesLocalDataSource
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounLocalDataSource
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.ScreenRegistry
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The chat's stores, services, use cases and sync steps that the other modules take but don't bind:
 * the app's data sources from [persistence], the repositories over them, the REST client with the
 * chat's own interceptors, and the use cases of the chat screens.
 */
fun conversationsRepositoryModule(persistence: PersistenceDependenciesProvider) = Kodein.Module("ConversationsRepositories") {
    bind<TokenStorage>() with provider { persistence.tokenStorage(this) }
    bind<InstitutionDataSource>() with provider { persistence.institutionDataSource(this)!! }
    bind<UserDataSource>() with provider { persistence.userDataSource(this)!! }
    bind<ConversationLocalDataSource>() with provider { persistence.conversationLocalDataSource(this)!! }
    bind<AgentLocalDataSource>() with provider { persistence.agentLocalDataSource(this)!! }
    bind<ConversationMessagesLocalDataSource>() with provider { persistence.conversationMessagesLocalDataSource(this)!! }
    bind<NounLocalDataSource>() with provider { persistence.nounLocalDataSource(this) }
    bind<ChooseNounLocalDataSource>() with provider { persistence.chooseNounLocalDataSource(this) }
    bind<ConversationAgentJoinTimeLocalDataSource>() with provider { persistence.agentJoinTimeLocalDataSource(this)!! }
    bind<AttachmentLocalDataSource>() with provider { persistence.attachmentLocalDataSource(this)!! }
    bind<AutoReplyLocalDataSource>() with provider { persistence.autoReplyLocalDataSource(this)!! }
    bind<DeletionLocalDataSource>() with provider { persistence.deletionLocalDataSource(this)!! }
    bind<AuthenticatedFormsLocalDataSource>() with provider { persistence.authenticatedFormsLocalDataSource(this)!! }
    bind<FileCache>() with provider { persistence.fileCache(this)!! }

    bind<UserRepository>() with provider { UserRepository(instance()) }
    bind<MessageRepository>() with provider { MessageRepository(instance(), instance()) }
    bind<AttachmentRepository>() with provider { AttachmentRepository(instance(), instance()) }
    bind<NounRepository>() with provider { NounRepository(instance(), instance()) }
    bind<DeletionRepository>() with provider { DeletionRepository(instance(), instance()) }
    bind<AuthenticatedFormsRepository>() with provider { AuthenticatedFormsRepository(instance(), instance()) }
    bind<AgentJoinTimeRepository>() with provider { AgentJoinTimeRepository(instance(), instance()) }
    bind<AgentRepository>() with provider { AgentRepository(instance(), instance(), instance(), instance("io"), instance()) }
    bind<ChooseNounRepository>() with provider { ChooseNounRepository(instance(), instance()) }
    bind<ConversationRepository>() with provider {
        ConversationRepository(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
        )
    }
    // Held in memory for the session: the progress, typing agents, drafts and institution details.
    bind<AttachmentProgressRepository>() with singleton { AttachmentProgressRepository() }
    bind<AgentsTypingRepository>() with singleton { AgentsTypingRepository() }
    bind<DraftAttachablesRepository>() with singleton { DraftAttachablesRepository() }
    bind<InstitutionDetailsRepository>() with singleton { InstitutionDetailsRepository() }
    bind<DownloadProgressPublisher>() with singleton { DownloadProgressPublisher() }
    bind<ScreenRegistry>() with singleton { ScreenRegistry(instance("cancellation"), SCREEN_LEFT_DELAY_MS) }
    bind<IdFactory>() with provider { UUIDIdFactory }
    bind<DateUtil.CurrentTimeProvider>() with provider { object : DateUtil.CurrentTimeProvider {} }
    bind<IntentUtil>() with provider { IntentUtil() }

    bind<OkHttpClient>() with singleton {
        okHttpClientBuilder(
            instance(), instance(), instance(), TimeBasedPasscodeGenerator(), instance(), instance(),
            instance("verboseHttpLogs"), instance("certificatePinningEnabled"), instance("ui"), instance(),
        ).build()
    }
    bind<ConversationsService>() with provider { ConversationsService(instance(), instance(), instance("io")) }
    bind<AgentService>() with provider { AgentService(instance(), instance()) }
    bind<AttachmentService>() with provider { AttachmentService(instance(), instance(), instance("io"), instance()) }

    bind<SyncInstitutionDetailsUseCase>() with provider {
        SyncInstitutionDetailsUseCase(instance(), instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<ObserveInstitutionDetailsUseCase>() with provider {
        ObserveInstitutionDetailsUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetConversationItemsUseCase>() with provider { GetConversationItemsUseCaseProvider(this) }
    bind<ObserveSupportedNounsUseCase>() with provider { ObserveSupportedNounsUseCaseProvider(this) }
    bind<SyncConversationWhileConnectedToWebsocketUseCase>() with provider { SyncConversationWhileConnectedToWebsocketUseCase(instance()) }
    bind<GetConversationUseCase>() with provider {
        GetConversationUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetConversationsUseCase>() with provider {
        GetConversationsUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<ArchiveConversationUseCase>() with provider {
        ArchiveConversationUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetJoinedAgentsUseCase>() with provider {
        GetJoinedAgentsUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetAgentsTypingUseCase>() with provider {
        GetAgentsTypingUseCase(instance(), instance(), instance(), instance("io"), instance("io"), instance("ui"), instance())
    }
    bind<DownloadAttachmentUseCase>() with provider {
        DownloadAttachmentUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetAttachmentFileUseCase>() with provider {
        GetAttachmentFileUseCase(instance(), instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<ObserveFailedAttachmentsUseCase>() with provider { ObserveFailedAttachmentsUseCase(instance()) }
    bind<ClearCurrentUsersAttachmentFilesUseCase>() with provider {
        ClearCurrentUsersAttachmentFilesUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetAttachablesUseCase>() with provider { GetAttachablesUseCase(instance(), instance("io"), instance("ui"), instance()) }
    bind<AddAttachableUseCase>() with provider {
        AddAttachableUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<RemoveAttachableUseCase>() with provider {
        RemoveAttachableUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<GetFileInfoUseCase>() with provider {
        GetFileInfoUseCase(instance<Context>().contentResolver, instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<ValidateAttachmentFilesUseCase>() with provider {
        ValidateAttachmentFilesUseCase(instance("io"), instance("ui"), instance(), instance("cancellation"))
    }
    bind<LoadAuthenticatedFormUrlFromConversationUseCase>() with provider {
        LoadAuthenticatedFormUrlFromConversationUseCase(
            instance(), instance("conversations"), instance(), instance("io"), instance("ui"), instance(), instance("cancellation"),
        )
    }
    bind<SendSyncServiceCommandUseCase>() with provider {
        SendSyncServiceCommandUseCase(instance(), instance("io"), instance("ui"), instance(), instance("cancellation"))
    }

    bind<UserJoinedEventProcessor>() with provider {
        UserJoinedEventProcessor(instance(), instance(), instance(), instance(), instance(), instance("io"))
    }
    bind<ArchiveConversationProcessor>() with provider { ArchiveConversationProcessor(instance(), instance(), instance("io")) }
    bind<SenderMessageProcessor>() with provider { SenderMessageProcessor(instance(), instance(), instance("io")) }
    bind<SendNounProcessor>() with provider { SendNounProcessor(instance(), instance(), instance("io")) }
    bind<ConversationReadMarkerProcessor>() with provider { ConversationReadMarkerProcessor(instance(), instance(), instance("io")) }
}

/** How long a chat screen counts as shown after it is left, so a quick return keeps the sync going. */
private const val SCREEN_LEFT_DELAY_MS = 1_000L
