/*
 * Fetches conversation abilities from the sync API and stores them locally. A response other than
 * 200 goes to the default error handler and becomes a failed result. Otherwise the body is parsed,
 * with any parse exception captured rather than thrown, and the transaction and account values are
 * saved.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either

import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.network.SyncApi

class SyncConversationsAbilities(
    private val api: SyncApi,
    internal val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val response =
            api.getConversationsAbilities().await()

        // Only exactly 200 counts as success, so other 2xx codes also take the failure path.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }
        // Either.catch turns an exception thrown while parsing the body into a Left instead of
        // letting it propagate.
        val failureOrResponse: Either<Throwable, ConversationsAbilitiesResponse> =
            Either
                .catch { response.body(ConversationsAbilitiesResponse::class.java) }

        return failureOrResponse.processAndSucceed {
            val conversationsAbilities =
                ConversationsAbilities(
                    it.nouns.transactions,
                    it.nouns.accounts,
                )
            conversationAbilitiesLocalDataSource.updateConversationsAbilities(
                conversationsAbilities,
            )
        }
    }
}
