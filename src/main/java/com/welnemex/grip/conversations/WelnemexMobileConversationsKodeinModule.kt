package com.welnemex.grip.conversations

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.di.CoreConfigurationModule
import com.welnemex.conversations.di.CorePersistenceModule
import com.welnemex.conversations.di.appConfigurationModule
import com.welnemex.conversations.di.conversationsCoreModule
import com.welnemex.grip.GripApplication
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * The session's chat graph: the app's configuration of the chat (context, clock, application id,
 * noun settings, test-run flag) and the chat's own graph (REST services, stores over the session's
 * tables, use cases, websocket sync), each entry read from the session [provider] returns when it
 * is looked up; the app answers the chat screens' callbacks.
 */
fun welnemexMobileConversationsKodeinModule(
    application: GripApplication,
    provider: () -> UserSessionComponent,
): Kodein.Module = Kodein.Module("WelnemexMobileConversations") {
    val appDependencies = WelnemexConversationsAppDependencies(application, provider)
    import(appConfigurationModule(appDependencies))
    import(
        conversationsCoreModule(
            CoreConfigurationModule(appDependencies),
            CorePersistenceModule(WelnemexPersistenceDependencies(provider)),
        ),
    )
    bind<DispatcherProvider>() with provider { provider().dispatchers }
    bind<BindingOverrider>() with provider { WelnemexBindingOverrider() }
}
