/*
 * Declares a Kodein module that wires the sync stack: a websocket, connectivity and reconnection
 * helpers, the message processors, the factory that gathers them, and the SyncLayer on top. Each
 * binding's lambda runs only when its type is first looked up, so the order of bindings here does
 * not matter. Each untagged instance() call is matched by the inferred parameter type, and each
 * tagged one by type plus tag. Only the websocket and SyncLayer are singletons, shared by
 * everything in the container; every processor is a provider, rebuilt on each lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ChangeProcessorFactory
import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy
import com.welnemex.conversations.sync.SyncLayer
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.DeletionProcessor
import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with

/**
 * The module name is what Kodein reports in conflict and lookup errors; importing the module twice
 * into one container fails unless overrides are allowed.
 */
val syncModule = Kodein.Module("SyncModule") {
    // Singleton, so one socket per container: all users share one connection. Its tagged arguments
    // need bindings of the matching type and tag, such as "verboseHttpLogs", "isTestRun" and
    // "cancellation", or the first lookup throws.
    bind<ConversationsWebSocket>() with singleton {
        ConversationsWebSocket(
            instance(),
            instance("hostURL"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("verboseHttpLogs"),
            instance("isTestRun"),
            instance("io"),
            instance("port"),
            instance("cancellation"),
        )
    }

    // The port of the grip.apiUrl setting, else 0 (the protocol's own). Any other Int needed by the
    // socket must use a different tag, or this value will not be picked.
    bind<Int>("port") with provider { BuildConfig.port }
    // The host of the grip.apiUrl setting, else the one fixed at build time.
    bind<String>("hostURL") with provider { BuildConfig.hostURL }
    // Provider, so each consumer gets its own monitor built on the same resolved dependency.
    bind<ConnectivityMonitor>() with provider { CtxConnectivityMonitor(instance()) }
    // The lambda ignores any input and always yields 1000, so the policy gives the same wait every
    // time.
    bind<ReconnectionWaitTimePolicy>() with provider { SimpleReconnectionWaitTimePolicy { 1000 } }
    bind<IncomingMessageProcessor>() with provider {
        IncomingMessageProcessor(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Its "io" argument is resolved by this constructor's parameter type plus the tag, so it can
    // differ from other "io" bindings of other types.
    bind<HydrateMessageAgentDetailsProcessor>() with provider {
        HydrateMessageAgentDetailsProcessor(
            instance(),
            instance(),
            instance("io"),
            instance()
        )
    }
    bind<AgentTypingProcessor>() with provider {
        AgentTypingProcessor(
            instance(),
            instance(),
            instance()
        )
    }
    bind<IncomingAttachmentProcessor>() with provider {
        IncomingAttachmentProcessor(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
    // Positional arguments come first, then clock by name; Kotlin rejects a positional argument
    // after a named one, so any new parameter added after clock must also be named.
    bind<UploadAttachmentProcessor>() with provider {
        UploadAttachmentProcessor(
            instance("computation"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("io"), clock = instance()
        )
    }
    // Takes a single dependency, resolved by type.
    bind<SyncConversationsProcessor>() with provider { SyncConversationsProcessor(instance()) }
    bind<IncomingNounProcessor>() with provider {
        IncomingNounProcessor(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<IncomingChooseNounProcessor>() with provider {
        IncomingChooseNounProcessor(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
    bind<DownloadAttachmentProcessor>() with provider {
        DownloadAttachmentProcessor(
            instance("computation"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("io")
        )
    }
    // Both arguments are resolved by type. A ReadMarkerProcessor obtained directly is a different
    // object from the one placed inside ConversationElementProcessor.
    bind<ReadMarkerProcessor>() with provider {
        ReadMarkerProcessor(instance(), instance())
    }
    // Named arguments guard against misordering. Because every sub-processor is a provider, each
    // new ConversationElementProcessor gets fresh processor instances, not shared ones.
    bind<ConversationElementProcessor>() with provider {
        ConversationElementProcessor(
            clock = instance(),
            messageProcessor = instance(),
            nounProcessor = instance(),
            readMarkerProcessor = instance(),
            uploadAttachmentProcessor = instance(),
        )
    }

    // Its ten dependencies are all untagged, so each must be the only binding of its type.
    bind<DeletionProcessor>() with provider {
        DeletionProcessor(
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

    bind<AuthenticatedFormProcessor>() with provider {
        AuthenticatedFormProcessor(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
    bind<AuthenticatedFormSubmissionProcessor>() with provider {
        AuthenticatedFormSubmissionProcessor(
            instance(),
            instance(),
            instance(),
        )
    }
    bind<AutoReplyProcessor>() with provider {
        AutoReplyProcessor(
            instance(),
            instance(),
            instance(),
        )
    }
    // The "io" tag feeds both dispatcher and ioScheduler. That works only because the two
    // parameters have different types, and Kodein keys on type plus tag. Each factory lookup
    // builds fresh copies of every processor listed.
    bind<ChangeProcessorFactory>() with provider {
        ChangeProcessorFactory(
            parentJob = instance("cancellation"),
            dispatcher = instance("io"),
            ioScheduler = instance("io"),
            logger = instance(),
            incomingMessageProcessor = instance(),
            userJoinedEventProcessor = instance(),
            hydrateMessageAgentDetailsProcessor = instance(),
            archiveConversationProcessor = instance(),
            agentTypingProcessor = instance(),
            incomingAttachmentProcessor = instance(),
            downloadAttachmentProcessor = instance(),
            syncConversationsProcessor = instance(),
            incomingNounProcessor = instance(),
            incomingChooseNounProcessor = instance(),
            conversationElementProcessor = instance(),
            deletionProcessor = instance(),
            authenticatedFormProcessor = instance(),
            authenticatedFormSubmissionProcessor = instance(),
            readMarkerProcessor = instance(),
            autoReplyProcessor = instance(),
        )
    }

    // Singleton, so the whole app shares one SyncLayer. Its "single", "computation" and "io"
    // arguments are separate tagged bindings of whatever types its constructor declares.
    bind<SyncLayer>() with singleton {
        SyncLayer(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("single"),
            instance("computation"),
            instance(),
            instance(),
            instance("io"),
        )
    }
}
