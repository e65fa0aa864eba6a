package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import kotlinx.coroutines.flow.Flow

/**
 * The nouns the user can share in a conversation, as the institution enables them.
 */
class ObserveSupportedNounsUseCase(
    private val nounConfigurationStorage: NounConfigurationStorage,
) {
    operator fun invoke(): Flow<List<NounConfiguration>> = nounConfigurationStorage.enabledNouns()
}
