/*
 * Supplies a MessageFragmentFactory by calling MessageDi.provideMessageFragmentFactory with eleven
 * dependencies. Six of them are the view-model factories for alert details, message details,
 * conversation details, message list, dual pane and start-a-conversation, and they are passed on
 * as Provider objects without being resolved. The base URL, OkHttpClient, DarkModeDetector,
 * DeepLinkNavigator and ScreenRegistry are resolved in get(). So the fragment factory decides when
 * and how often each view-model factory is obtained, while the five resolved values are fixed when
 * get() runs. A null return from the module becomes a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.conversations.sync.ScreenRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageDi_ProvideMessageFragmentFactoryFactory implements Factory<MessageFragmentFactory> {
  private final MessageDi module;

  /**
   * This provider and the five view-model factory providers that follow are kept as providers all
   * the way into the module method; get() never calls get() on them.
   */
  private final Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider;

  private final Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider;

  private final Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider;

  private final Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider;

  private final Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider;

  private final Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider;

  /**
   * Bound as a plain String, so the base URL is resolved once per get() and the resulting fragment
   * factory holds that single value.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Resolved in get(), so the fragment factory receives one client instance rather than a way to
   * obtain new ones.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<ScreenRegistry> screenRegistryProvider;

  public MessageDi_ProvideMessageFragmentFactoryFactory(MessageDi module,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<ScreenRegistry> screenRegistryProvider) {
    this.module = module;
    this.alertDetailsViewModelFactoryProvider = alertDetailsViewModelFactoryProvider;
    this.messageDetailsViewModelFactoryProvider = messageDetailsViewModelFactoryProvider;
    this.welnemexMobileConversationDetailsViewModelFactoryProvider = welnemexMobileConversationDetailsViewModelFactoryProvider;
    this.messageListViewModelFactoryProvider = messageListViewModelFactoryProvider;
    this.messageDualPaneViewModelFactoryProvider = messageDualPaneViewModelFactoryProvider;
    this.startAConversationViewModelFactoryProvider = startAConversationViewModelFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.screenRegistryProvider = screenRegistryProvider;
  }

  @Override
  public MessageFragmentFactory get() {
    // Only the last five arguments are resolved here, left to right. The first six are passed as
    // Provider objects, so resolving them and anything they depend on waits until the fragment
    // factory asks for a view-model factory. Calling get() on them here would build all six every
    // time this method runs.
    return provideMessageFragmentFactory(module, alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrlProvider.get(), okHttpClientProvider.get(), darkModeDetectorProvider.get(), deepLinkNavigatorProvider.get(), screenRegistryProvider.get());
  }

  /**
   * Forwards to the constructor in the same argument order, with no null checks; a null provider
   * fails only when get() runs.
   */
  public static MessageDi_ProvideMessageFragmentFactoryFactory create(MessageDi module,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<ScreenRegistry> screenRegistryProvider) {
    return new MessageDi_ProvideMessageFragmentFactoryFactory(module, alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrlProvider, okHttpClientProvider, darkModeDetectorProvider, deepLinkNavigatorProvider, screenRegistryProvider);
  }

  /**
   * The signature matches the module method, with providers for the six view-model factories and
   * resolved values for the rest, so direct callers must supply Provider wrappers for the first
   * six.
   */
  public static MessageFragmentFactory provideMessageFragmentFactory(MessageDi instance,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      String baseUrl, OkHttpClient okHttpClient, DarkModeDetector darkModeDetector,
      DeepLinkNavigator deepLinkNavigator, ScreenRegistry screenRegistry) {
    // checkNotNullFromProvides passes a non-null fragment factory through unchanged and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageFragmentFactory(alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrl, okHttpClient, darkModeDetector, deepLinkNavigator, screenRegistry));
  }
}
