/*
 * Registers each card-management fragment class with a lambda that builds that fragment around a
 * view-model factory. The view-model factory comes from the matching constructor provider. The
 * shared FeatureFragmentFactory contract consumes these class-to-lambda pairs.
 */
package com.welnemex.android.paymentcard.navigation

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel
import com.welnemex.android.paymentcard.view.CardManagementDetailsFragment
import com.welnemex.android.paymentcard.view.CardManagementListFragment
import com.welnemex.android.paymentcard.view.CardManagementRoutingFragment

/**
 * Each provider runs only inside its lambda below, so it is called once per fragment built and
 * never when this factory is constructed.
 */
class CardManagementFragmentFactory(
  private val cardManagementListViewModelFactory: () -> CardManagementListViewModel.Factory,
  private val cardManagementDetailsViewModelFactory: () -> CardManagementDetailsViewModel.Factory,
  private val cardManagementRoutingViewModelFactory: () -> CardManagementRoutingViewModel.Factory
): FeatureFragmentFactory {
  /**
   * The getter builds a new list on every read. No fragment or view-model factory is created until
   * a lambda is invoked.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
    get() = listOf(
      CardManagementListFragment::class.java to {
        CardManagementListFragment(cardManagementListViewModelFactory())
      },
      CardManagementDetailsFragment::class.java to {
        CardManagementDetailsFragment(cardManagementDetailsViewModelFactory())
      },
      CardManagementRoutingFragment::class.java to {
        CardManagementRoutingFragment(cardManagementRoutingViewModelFactory())
      }
    )
}
