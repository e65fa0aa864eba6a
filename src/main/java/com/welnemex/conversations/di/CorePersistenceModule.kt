/*
 * Implements PersistenceDependenciesProvider by delegating each data source and the token storage
 * to the given AppPersistenceProvider. Each value is read from the delegate through a getter on
 * every access rather than copied at construction. Only fileCache is built here: it ignores its
 * DKodeinAware argument and creates a new FileCache on each call.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache


import org.kodein.di.DKodeinAware

/**
 * Forwards the persistence dependencies to [AppPersistenceProvider], except the file cache.
 */
internal class CorePersistenceModule(
    private val appPersistenceProvider: AppPersistenceProvider
) : PersistenceDependenciesProvider {
    /**
     * Because these are getters, each access returns whatever appPersistenceProvider holds at that
     * moment.
     */
    override val conversationLocalDataSource get() = appPersistenceProvider.conversationLocalDataSource
    override val institutionDataSource get() = appPersistenceProvider.institutionDataSource
    override val userDataSource get() = appPersistenceProvider.userDataSource
    override val conversationMessagesLocalDataSource get() = appPersistenceProvider.conversationMessagesLocalDataSource
    override val agentLocalDataSource get() = appPersistenceProvider.agentLocalDataSource
    override val agentJoinTimeLocalDataSource get() = appPersistenceProvider.agentJoinTimeLocalDataSource
    override val attachmentLocalDataSource get() = appPersistenceProvider.attachmentLocalDataSource
    override val nounLocalDataSource get() = appPersistenceProvider.nounLocalDataSource
    override val chooseNounLocalDataSource get() = appPersistenceProvider.chooseNounLocalDataSource
    override val autoReplyLocalDataSource get() = appPersistenceProvider.autoReplyLocalDataSource
    override val deletionLocalDataSource get() = appPersistenceProvider.deletionLocalDataSource
    override val authenticatedFormsLocalDataSource get() = appPersistenceProvider.authenticatedFormsLocalDataSource

    override val tokenStorage get() = appPersistenceProvider.tokenStorage
    /**
     * The argument is ignored, so the cache needs no other binding. Each invocation yields a
     * separate FileCache, so any sharing depends on how the caller binds it.
     */
    override val fileCache: Function1<DKodeinAware, FileCache> get() = { _ -> FileCache() }
}
