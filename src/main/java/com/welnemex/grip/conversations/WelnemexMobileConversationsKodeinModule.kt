package com.welnemex.grip.conversations

import com.welnemex.conversations.di.appConfigurationModule
import com.welnemex.grip.GripApplication
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.Kodein

/**
 * The session's chat graph: the app's configuration of the chat (context, clock, application id,
 * noun settings, test-run flag), each entry read from the session [provider] returns when it is
 * looked up.
 */
fun welnemexMobileConversationsKodeinModule(
    application: GripApplication,
    provider: () -> UserSessionComponent,
): Kodein.Module = Kodein.Module("WelnemexMobileConversations") {
    import(appConfigurationModule(WelnemexConversationsAppDependencies(application, provider)))
}
