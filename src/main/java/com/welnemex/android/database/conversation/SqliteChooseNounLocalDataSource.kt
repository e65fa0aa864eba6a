/*
 * Adapts ChooseNounDao to the ChooseNounLocalDataSource interface by passing raw id values taken
 * from the typed ids and returning the DAO's results and flows unchanged. Internal visibility
 * keeps it inside this module.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.choosenoun.persistence.ChooseNounLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

internal class SqliteChooseNounLocalDataSource(private val chooseNounDao: ChooseNounDao) : ChooseNounLocalDataSource {

    override suspend fun getChooseNoun(chooseNounId: ChooseNounId): ChooseNoun? {
        // The DAO result is returned directly, with no orNull conversion as in the
        // authenticated-forms source.
        return chooseNounDao.getChooseNoun(chooseNounId.id)
    }

    override fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>> {
        return chooseNounDao.getChooseNounsOrderedByTimestamp()
    }

    override suspend fun delete(chooseNounId: ChooseNounId) {
        chooseNounDao.delete(chooseNounId.id)
    }

    override fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>> =
            chooseNounDao.getAllForConversation(conversationId.id)

    override suspend fun save(chooseNoun: ChooseNoun) {
        chooseNounDao.save(chooseNoun)
    }

    /**
     * The list overload hands the whole list to the DAO in one call instead of saving the items
     * one by one.
     */
    override suspend fun save(chooseNouns: List<ChooseNoun>) {
        chooseNounDao.save(chooseNouns)
    }
}
