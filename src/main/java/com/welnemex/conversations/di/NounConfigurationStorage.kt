/*
 * Declares a noun configuration source that streams the enabled configurations and looks one up by
 * source and type.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.flow.Flow

interface NounConfigurationStorage {
    fun enabledNouns(): Flow<List<NounConfiguration>>

    fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration?
}
