/*
 * Maps a source and type string to one of three fixed noun configurations, and publishes which of
 * them are enabled. The enabled list is recomputed whenever the primary institution's abilities or
 * the conversation abilities change. Both lookups read the same shared noun list.
 */
package com.welnemex.android.conversations

import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class WelnemexNounConfigurationStorage(private val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource, private val institutionLocalDataSource: InstitutionLocalDataSource) : NounConfigurationStorage {

    companion object {
        /**
         * Each type string must match a branch in enabledNouns, or the noun falls to the else
         * branch and is never enabled.
         */
        val TRANSACTION_NOUN_CONFIGURATION = NounConfiguration(
            "Transaction",
            R.drawable.icon_circle_dollar_24,
            R.drawable.icon_circle_dollar_24,
            R.string.select_transactions,
            R.plurals.transaction
        )

        val ACCOUNT_NOUN_CONFIGURATION = NounConfiguration(
            "Account",
            R.drawable.icon_wallet_24,
            R.drawable.icon_wallet_24,
            R.string.select_accounts,
            R.plurals.account
        )

        val PAYMENT_NOUN_CONFIGURATION = NounConfiguration(
            "Payment",
            R.drawable.icon_bill_24,
            R.drawable.icon_bill_24,
            R.string.select_payments,
            R.plurals.payment
        )
    }

    /**
     * This order fixes the order of enabledNouns results, and the distinct types mean firstOrNull
     * finds at most one match.
     */
    private val allNouns =
        listOf(
            TRANSACTION_NOUN_CONFIGURATION,
            ACCOUNT_NOUN_CONFIGURATION,
            PAYMENT_NOUN_CONFIGURATION
        )

    /**
     * Only the "Welnemex" source is recognised. Type matching is exact and case-sensitive.
     */
    override fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration? =
        when (source) {
            "Welnemex" -> allNouns.firstOrNull { it.type == type }
            else -> null
        }

    /**
     * Nothing is emitted until both flows have emitted, and nothing while there is no primary
     * institution, because of filterNotNull. For example, transactionNounsEnabled true,
     * accountNounsEnabled false and billPayEnabled true give [Transaction, Payment].
     */
    override fun enabledNouns(): Flow<List<NounConfiguration>> =
        combine(
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull().map { it.abilities },
            conversationAbilitiesLocalDataSource.observeConversationsAbilities()
        ) { sheavedAbilities, mainFrameAbilities ->
            allNouns.filter { noun ->
                when (noun.type) {
                    "Transaction" -> mainFrameAbilities.transactionNounsEnabled
                    "Account" -> mainFrameAbilities.accountNounsEnabled
                    "Payment" -> sheavedAbilities.billPayEnabled
                    else -> false
                }
            }
        }
}
