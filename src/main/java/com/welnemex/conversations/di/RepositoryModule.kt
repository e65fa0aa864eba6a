/*
 * Declares the Kodein module that wires the conversation repositories and the message use cases to
 * their data sources. Repositories bound with provider are built anew on every lookup, while those
 * bound with singleton are built once and shared by every consumer, including each fresh
 * ConversationRepository. Dependencies resolve through instance() only when an object is
 * requested, so the order of bindings here does not matter.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The true argument lets bindings in this module silently override earlier bindings of the same
 * type instead of failing.
 */
val repositoryModule = Kodein.Module("repositoryModule", true) {
    // Uses provider, so each injection gets a separate MessageRepository; nothing cached in one
    // instance is seen by another.
    bind<MessageRepository>() with provider {
        MessageRepository(
            messageLocalDataSource = instance(),
            agentLocalDataSource = instance()
        )
    }
    // The io-tagged dispatcher comes only from a binding registered with that tag; an untagged
    // dispatcher binding does not satisfy it.
    bind<AgentRepository>() with provider {
        AgentRepository(
            agentService = instance(),
            agentLocalDataSource = instance(),
            clock = instance(),
            userDataSource = instance(),
            ioDispatcher = instance(tag = "io")
        )
    }
    // Built fresh each time, but its noun, choose-noun, deletion, authenticated-forms and
    // join-time repositories are singletons, so every ConversationRepository shares them.
    bind<ConversationRepository>() with provider {
        ConversationRepository(
            conversationLocalDataSource = instance(),
            agentJoinTimeRepository = instance(),
            agentLocalDataSource = instance(),
            messageRepository = instance(),
            attachmentRepository = instance(),
            nounRepository = instance(),
            chooseNounRepository = instance(),
            deletionRepository = instance(),
            authenticatedFormsRepository = instance(),
            autoReplyLocalDataSource = instance()
        )
    }
    bind<AttachmentRepository>() with provider {
        // Passes the provider's resolution context so the factory can look up its own
        // dependencies.
        createAttachmentRepository(this)
    }
    // As a singleton, it keeps the one MessageRepository resolved at its first creation for the
    // app's lifetime.
    bind<MessageSender>() with singleton {
        MessageSender(
            messageRepository = instance(),
            ioDispatcher = instance(tag = "io")
        )
    }
    // Gets the shared MessageSender but its own new MessageRepository from the provider above.
    bind<ResendMessageUseCase>() with singleton {
        ResendMessageUseCase(
            messageRepository = instance(),
            messageSender = instance(),
            ioDispatcher = instance(tag = "io"),
        )
    }
    bind<UnresolveConversationUseCase>() with singleton {
        UnresolveConversationUseCase(
            conversationRepository = instance(),
            ioDispatcher = instance(tag = "io")
        )
    }
    bind<ResolveConversationUseCase>() with singleton {
        ResolveConversationUseCase(
            conversationRepository = instance()
        )
    }
    bind<NounRepository>() with singleton {
        NounRepository(
            nounLocalDataSource = instance(),
            agentLocalDataSource = instance()
        )
    }
    bind<ChooseNounRepository>() with singleton {
        ChooseNounRepository(
            agentRepository = instance(),
            chooseNounLocalDataSource = instance(),
        )
    }
    bind<DeletionRepository>() with singleton {
        DeletionRepository(
            deletionLocalDataSource = instance(),
            agentLocalDataSource = instance()
        )
    }
    bind<AuthenticatedFormsRepository>() with singleton {
        AuthenticatedFormsRepository(
            authenticatedFormsLocalDataSource = instance(),
            agentLocalDataSource = instance(),
        )
    }
    bind<AgentJoinTimeRepository>() with singleton {
        AgentJoinTimeRepository(
            agentLocalDataSource = instance(),
            conversationAgentJoinTimeLocalDataSource = instance()
        )
    }
}
