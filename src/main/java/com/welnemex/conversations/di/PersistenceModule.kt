/*
 * Registers the conversation persistence layer in a Kodein module, delegating most construction to
 * a caller-supplied PersistenceDependenciesProvider. Each local data source is a provider binding,
 * so it is rebuilt on every retrieval, while MetaRepository and MessagesRepository are singletons
 * built once per container from other bindings resolved by type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeLocalDataSource
import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounLocalDataSource
import com.welnemex.conversations.deletion.persistence.DeletionLocalDataSource
import com.welnemex.conversations.message.persistence.ConversationMessagesLocalDataSource
import com.welnemex.conversations.noun.persistence.NounLocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Every dependencies call receives the binding context, so the supplied factories can resolve
 * other bindings from the same container.
 */
fun persistenceModule(dependencies: PersistenceDependenciesProvider) = Kodein.Module(
    name = "ConversationsCorePersistence"
) {
    // With a provider binding, the UserId is computed afresh on each request instead of being
    // cached.
    bind<UserId>() with provider { dependencies.userIdentityProvider(this).userIdProvider().run { UserId(requireValid()) } }
    // Resolves an Endpoint binding that this module does not register, so the container must
    // supply one elsewhere.
    bind<APIService>() with provider { dependencies.apiServiceFactory(this).create(instance<Endpoint>()) }
    // The remote data source is created inline and never bound, so only this repository instance
    // holds it.
    bind<MetaRepository>() with singleton {
        DefaultMetaRepository(
            localDataSource = dependencies.metaLocalDataSource(this),
            remoteDataSource = DefaultMetaRemoteDataSource(apiService = instance()),
        )
    }
    bind<ConversationAuthorLocalDataSource>() with provider { dependencies.conversationAuthorLocalDataSource(this) }
    // The !! makes a null from this factory throw NullPointerException when the binding is
    // retrieved, not when the module is built.
    bind<ConversationMessagesLocalDataSource>() with provider { dependencies.conversationMessagesLocalDataSource(this)!! }
    bind<ContentLocalDataSource>() with provider { dependencies.contentLocalDataSource(this) }
    bind<ConversationAgentJoinTimeLocalDataSource>() with provider { dependencies.agentJoinTimeLocalDataSource(this)!! }
    bind<ConversationStatusLocalDataSource>() with provider { dependencies.conversationStatusLocalDataSource(this) }
    bind<NounLocalDataSource>() with provider { dependencies.nounLocalDataSource(this) }
    bind<ChooseNounLocalDataSource>() with provider { dependencies.chooseNounLocalDataSource(this) }
    bind<DeletionLocalDataSource>() with provider { dependencies.deletionLocalDataSource(this)!! }
    bind<AuthenticatedFormsLocalDataSource>() with provider { dependencies.authenticatedFormsLocalDataSource(this)!! }
    bind<AutoReplyLocalDataSource>() with provider { dependencies.autoReplyLocalDataSource(this)!! }
    // The noun, person and auto-reply repositories are resolved from bindings registered outside
    // this module.
    bind<MessagesRepository>() with singleton {
        DefaultMessagesRepository(
            contentTypes = dependencies.contentTypes(this),
            localDataSource = instance(),
            chooseNounLocalDataSource = instance(),
            nounRepository = instance(),
            personRepository = instance(),
            autoReplyRepository = instance(),
            remoteDataSource = DefaultMessagesRemoteDataSource(
                apiService = instance(),
                backoff = dependencies.backoffProvider(this),
                userIdentity = instance()
            ),
            userIdentity = instance()
        )
    }
}
