/*
 * Tells the feature's fragment factory how to build each message fragment that needs constructor
 * arguments. Each entry pairs a fragment class with a lambda that calls that fragment's
 * constructor. View-model factories arrive as lambdas and are called inside these builder lambdas,
 * so a factory is created only when its fragment is built, and a new one is created each time. The
 * plain values (base URL, HTTP client, dark-mode detector, screen registry, deep-link navigator)
 * are captured once and shared by every fragment built here.
 */
package com.welnemex.android.message.view

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import com.welnemex.conversations.sync.ScreenRegistry
import okhttp3.OkHttpClient

/**
 * Each builder lambda captures these parameters directly, so no fields are needed.
 */
class MessageFragmentFactory(
    alertDetailsViewModelFactory: () -> AlertDetailsViewModelFactory,
    messageDetailsViewModelFactory: () -> MessageDetailsViewModelFactory,
    welnemexMobileConversationDetailsViewModelFactory: () -> WelnemexMobileConversationDetailsViewModelFactory,
    messageListViewModelFactory: () -> MessageListViewModelFactory,
    messageDualPaneViewModelFactory: () -> MessageDualPaneViewModelFactory,
    startAConversationViewModelFactory: () -> StartAConversationViewModelFactory,
    baseUrl: String,
    okHttpClient: OkHttpClient,
    darkModeDetector: DarkModeDetector,
    screenRegistry: ScreenRegistry,
    deepLinkNavigator: DeepLinkNavigator,
) : FeatureFragmentFactory {

    /**
     * The list has six entries. Any new fragment in this feature that takes constructor arguments
     * needs an entry here that passes its dependencies, so the shared factory can build it.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<out Fragment>> = listOf(
        to(AlertDetailsFragment::class.java) { AlertDetailsFragment(alertDetailsViewModelFactory(), deepLinkNavigator) },
        to(MessageDetailsFragment::class.java) { MessageDetailsFragment(messageDetailsViewModelFactory(), baseUrl, okHttpClient, darkModeDetector) },
        to(MessageListFragment::class.java) { MessageListFragment(messageListViewModelFactory()) },
        to(MessageDualPaneFragment::class.java) { MessageDualPaneFragment(messageDualPaneViewModelFactory()) },
        to(StartAConversationFragment::class.java) { StartAConversationFragment(startAConversationViewModelFactory()) },
        to(WelnemexMobileConversationsFragment::class.java) { WelnemexMobileConversationsFragment(screenRegistry, welnemexMobileConversationDetailsViewModelFactory()) },
    )
}
