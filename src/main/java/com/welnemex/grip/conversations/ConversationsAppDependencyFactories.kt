package com.welnemex.grip.conversations

import android.content.Context
import com.welnemex.android.conversations.WelnemexNounConfigurationStorage
import com.welnemex.android.utils.Logs
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.di.NounTextsProvider
import org.kodein.di.DKodeinAware

/**
 * The chat's logger: the app's logs.
 */
fun logger(): DKodeinAware.() -> Logger = {
    object : Logger {
        override fun log(message: String) = Logs.logMessage(message)
        override fun logError(throwable: Throwable) = Logs.logException(throwable)
    }
}

/**
 * The label of the button that adds a noun of a type is its configuration's own "select" text; an
 * unknown type is shown as it is.
 */
fun nounTextsProvider(): DKodeinAware.() -> NounTextsProvider = {
    object : NounTextsProvider {
        override fun getAddNounTextForType(context: Context, type: String): String =
            listOf(
                WelnemexNounConfigurationStorage.TRANSACTION_NOUN_CONFIGURATION,
                WelnemexNounConfigurationStorage.ACCOUNT_NOUN_CONFIGURATION,
                WelnemexNounConfigurationStorage.PAYMENT_NOUN_CONFIGURATION,
            ).firstOrNull { it.type == type }
                ?.let { context.getString(it.contentDescription) }
                ?: type
    }
}
