/*
 * Builds a CardManagementFragmentFactory by passing the module three view-model factory providers.
 * Unlike the other card management factories, get() hands over the Provider objects themselves and
 * does not call them. As a result, none of the list, details or routing view-model factories is
 * created when this get() runs. Each is created only when the fragment factory later calls get()
 * on its provider, and once for every such call unless that provider reuses instances.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementDi_CardManagementFragmentFactoryFactory implements Factory<CardManagementFragmentFactory> {
  /**
   * Module whose cardManagementFragmentFactory method builds the result on each get().
   */
  private final CardManagementDi module;

  private final Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider;

  private final Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider;

  private final Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider;

  /**
   * Only stores the references; neither this constructor nor get() calls any of the three
   * providers.
   */
  public CardManagementDi_CardManagementFragmentFactoryFactory(CardManagementDi module,
      Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider,
      Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider,
      Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider) {
    this.module = module;
    this.cardManagementListViewModelFactoryProvider = cardManagementListViewModelFactoryProvider;
    this.cardManagementDetailsViewModelFactoryProvider = cardManagementDetailsViewModelFactoryProvider;
    this.cardManagementRoutingViewModelFactoryProvider = cardManagementRoutingViewModelFactoryProvider;
  }

  @Override
  public CardManagementFragmentFactory get() {
    // The providers pass through unchanged. A view-model factory's own dependencies, such as the
    // seven values the details factory needs, are therefore resolved on demand later, not here.
    return cardManagementFragmentFactory(module, cardManagementListViewModelFactoryProvider, cardManagementDetailsViewModelFactoryProvider, cardManagementRoutingViewModelFactoryProvider);
  }

  /**
   * Same effect as the constructor with the same four arguments in order.
   */
  public static CardManagementDi_CardManagementFragmentFactoryFactory create(
      CardManagementDi module,
      Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider,
      Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider,
      Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider) {
    return new CardManagementDi_CardManagementFragmentFactoryFactory(module, cardManagementListViewModelFactoryProvider, cardManagementDetailsViewModelFactoryProvider, cardManagementRoutingViewModelFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null. The three
   * providers themselves are not checked or called here.
   */
  public static CardManagementFragmentFactory cardManagementFragmentFactory(
      CardManagementDi instance,
      Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider,
      Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider,
      Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.cardManagementFragmentFactory(cardManagementListViewModelFactoryProvider, cardManagementDetailsViewModelFactoryProvider, cardManagementRoutingViewModelFactoryProvider));
  }
}
