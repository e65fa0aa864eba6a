/*
 * Supplies the conversations module's AppPersistenceProvider with local storage objects, each
 * exposed as a DKodeinAware.() -> T lambda whose receiver is unused. Every getter builds a fresh
 * lambda, and every lambda calls provider() when invoked, so the DAOs and data sources come from
 * the UserSessionComponent current at that call rather than one captured at construction. Most
 * lambdas wrap a component DAO or data source in a Sqlite-prefixed adapter, constructing a new
 * adapter on each invocation. autoReplyLocalDataSource is the exception and hands back the
 * component's DAO itself. Nothing here caches results, so two invocations yield distinct adapter
 * objects.
 */
package com.welnemex.grip.conversations

import com.welnemex.android.database.conversation.SqliteAgentDataSource
import com.welnemex.android.database.conversation.SqliteAgentJoinTimeLocalDataSource
import com.welnemex.android.database.conversation.SqliteAttachmentLocalDataSource
import com.welnemex.android.database.conversation.SqliteAuthenticatedFormsLocalDataSource
import com.welnemex.android.database.conversation.SqliteChooseNounLocalDataSource
import com.welnemex.android.database.conversation.SqliteConversationLocalDataSource
import com.welnemex.android.database.conversation.SqliteConversationMessagesLocalDataSource
import com.welnemex.android.database.conversation.SqliteDeletionLocalDataSource
import com.welnemex.android.database.conversation.SqliteInstitutionDataSource
import com.welnemex.android.database.conversation.SqliteNounLocalDataSource
import com.welnemex.android.database.conversation.SqliteTokenStorage
import com.welnemex.android.database.conversation.SqliteUserDataSource
import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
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
import com.welnemex.conversations.di.AppPersistenceProvider
import com.welnemex.conversations.message.persistence.ConversationMessagesLocalDataSource
import com.welnemex.conversations.noun.persistence.NounLocalDataSource
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.DKodeinAware

class WelnemexPersistenceDependencies(private val provider: () -> UserSessionComponent) : AppPersistenceProvider {
    /**
     * Needs both agentDao and userLocalDataSource, and provider() is called once for each. The two
     * therefore belong to the same session only if provider() keeps returning the same component
     * between the calls.
     */
    override val agentJoinTimeLocalDataSource: DKodeinAware.() -> ConversationAgentJoinTimeLocalDataSource
        get() = {
            SqliteAgentJoinTimeLocalDataSource(
                agentDao = provider().agentDao,
                userLocalDataSource = provider().userLocalDataSource,
            )
        }

    /**
     * Shares the component's agentDao with the join-time source above, so both adapters are backed
     * by the same DAO member when built from one component.
     */
    override val agentLocalDataSource: DKodeinAware.() -> AgentLocalDataSource
        get() = {
            SqliteAgentDataSource(
                agentDao = provider().agentDao,
            )
        }
    override val attachmentLocalDataSource: DKodeinAware.() -> AttachmentLocalDataSource
        get() = {
            SqliteAttachmentLocalDataSource(provider().attachmentDao)
        }

    override val authenticatedFormsLocalDataSource: DKodeinAware.() -> AuthenticatedFormsLocalDataSource
        get() = {
            SqliteAuthenticatedFormsLocalDataSource(provider().authenticatedFormsDao)
        }

    override val conversationLocalDataSource: DKodeinAware.() -> ConversationLocalDataSource
        get() = {
            SqliteConversationLocalDataSource(
                provider().conversationsDao,
            )
        }

    override val deletionLocalDataSource: DKodeinAware.() -> DeletionLocalDataSource
        get() = {
            SqliteDeletionLocalDataSource(provider().deletionDao)
        }

    /**
     * This wraps the component's institutionLocalDataSource, not a DAO.
     * WelnemexConversationsAppDependencies hands that same member to WelnemexNounConfigurationStorage.
     */
    override val institutionDataSource: DKodeinAware.() -> InstitutionDataSource
        get() = {
            SqliteInstitutionDataSource(provider().institutionLocalDataSource)
        }

    override val conversationMessagesLocalDataSource: DKodeinAware.() -> ConversationMessagesLocalDataSource
        get() = {
            SqliteConversationMessagesLocalDataSource(
                provider().conversationMessagesDao,
            )
        }

    override val nounLocalDataSource: DKodeinAware.() -> NounLocalDataSource
        get() = {
            SqliteNounLocalDataSource(
                nounDao = provider().nounDao,
            )
        }

    override val chooseNounLocalDataSource: DKodeinAware.() -> ChooseNounLocalDataSource
        get() = {
            SqliteChooseNounLocalDataSource(
                chooseNounDao = provider().chooseNounDao,
            )
        }

    /**
     * No adapter is built here. The component's autoReplyDao is typed to satisfy
     * AutoReplyLocalDataSource, so callers work on that DAO object directly.
     */
    override val autoReplyLocalDataSource: DKodeinAware.() -> AutoReplyLocalDataSource
        get() = {
            provider().autoReplyDao
        }

    /**
     * Backed by the component's tokenLocalDataSource rather than a DAO, in the same way that
     * institutionDataSource and userDataSource wrap data sources.
     */
    override val tokenStorage: DKodeinAware.() -> TokenStorage
        get() = {
            SqliteTokenStorage(provider().tokenLocalDataSource)
        }

    /**
     * userLocalDataSource is also passed to SqliteAgentJoinTimeLocalDataSource, so this adapter
     * and the join-time source work on the same component member.
     */
    override val userDataSource: DKodeinAware.() -> UserDataSource
        get() = {
            SqliteUserDataSource(provider().userLocalDataSource)
        }
}
