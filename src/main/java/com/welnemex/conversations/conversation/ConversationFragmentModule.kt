/*
 * Registers with Kodein how to build the conversation screen's view-model factory.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The module name comes from the property reference, so it stays the string
 * "conversationFragmentModule" as long as the property keeps that name.
 */
internal val conversationFragmentModule: Kodein.Module = Kodein.Module(name = ::conversationFragmentModule.name) {
    // A provider binding builds a new factory on each retrieval. Each of the 23 instance() calls
    // resolves the constructor argument in its position by type, and a missing binding fails at
    // retrieval.
    bind<ConversationViewModelFactory>() with provider {
        ConversationViewModelFactory(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
}
