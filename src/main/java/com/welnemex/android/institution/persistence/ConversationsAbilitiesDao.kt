/*
 * Declares the RxJava counterpart: a Flowable stream of conversation abilities plus a
 * non-suspending update call.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.ConversationsAbilities
import io.reactivex.Flowable

interface ConversationsAbilitiesDao {

    fun observeConversationsAbilities(): Flowable<ConversationsAbilities>

    fun updateConversationsAbilities(abilities: ConversationsAbilities)

}
