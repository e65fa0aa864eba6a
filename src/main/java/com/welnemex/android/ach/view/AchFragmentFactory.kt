/*
 * Maps each fragment class of the ACH feature to a lambda that constructs it, so a shared fragment
 * factory can build these fragments with constructor arguments instead of a no-argument default.
 * Eight of the fragments receive a view model factory obtained from a provider passed to the
 * constructor, while the empty and no-permission detail screens take none. The providers are held
 * only through the lambdas in the list and are never stored as fields.
 */
package com.welnemex.android.ach.view

import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory
import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.view.details.ActiveAchBatchDetailsFragment
import com.welnemex.android.ach.view.details.HistoricalAchBatchDetailsFragment
import com.welnemex.android.ach.view.edit.EditAchBatchFragment
import com.welnemex.android.ach.view.initiate.InitiateAchBatchFragment
import com.welnemex.android.ach.view.recipients.ActiveAchBatchRecipientsFragment
import com.welnemex.android.ach.view.recipients.HistoricalAchBatchRecipientsFragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Every parameter is a provider function rather than a factory instance, and it is called only
 * inside its fragment's lambda. Each run of that lambda asks the provider again instead of reusing
 * a factory captured when this class was created.
 */
class AchFragmentFactory(
  achListViewModelFactory: () -> AchListViewModelFactory,
  achDualPaneViewModelFactory: () -> AchDualPaneViewModelFactory,
  activeAchBatchDetailsViewModelFactory: () -> ActiveAchBatchDetailsViewModelFactory,
  historicalAchBatchDetailsViewModelFactory: () -> HistoricalAchBatchDetailsViewModelFactory,
  activeAchBatchRecipientsViewModelFactory: () -> ActiveAchBatchRecipientsViewModelFactory,
  historicalAchBatchRecipientsViewModelFactory: () -> HistoricalAchBatchRecipientsViewModelFactory,
  editAchBatchViewModelFactory: () -> EditAchBatchViewModelFactory,
  initiateAchBatchViewModelFactory: () -> InitiateAchBatchViewModelFactory,
) : FeatureFragmentFactory {
  /**
   * The list is built once, when the instance is created, and holds ten class-to-lambda pairs. A
   * fragment class left out here has no provider in this factory. Each key must match the class
   * its lambda returns.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
    listOf(
      to(AchListFragment::class.java) { AchListFragment(achListViewModelFactory()) },
      to(
        AchDualPaneFragment::class.java,
      ) { AchDualPaneFragment(achDualPaneViewModelFactory()) },
      to(
        ActiveAchBatchDetailsFragment::class.java,
      ) { ActiveAchBatchDetailsFragment(activeAchBatchDetailsViewModelFactory()) },
      to(
        HistoricalAchBatchDetailsFragment::class.java,
      ) { HistoricalAchBatchDetailsFragment(historicalAchBatchDetailsViewModelFactory()) },
      to(
        EmptyAchBatchDetailsFragment::class.java,
      ) { EmptyAchBatchDetailsFragment() },
      to(
        NoPermissionAchBatchDetailsFragment::class.java,
      ) { NoPermissionAchBatchDetailsFragment() },
      to(
        ActiveAchBatchRecipientsFragment::class.java,
      ) { ActiveAchBatchRecipientsFragment(activeAchBatchRecipientsViewModelFactory()) },
      to(
        HistoricalAchBatchRecipientsFragment::class.java,
      ) { HistoricalAchBatchRecipientsFragment(historicalAchBatchRecipientsViewModelFactory()) },
      to(
        EditAchBatchFragment::class.java,
      ) { EditAchBatchFragment(editAchBatchViewModelFactory()) },
      to(
        InitiateAchBatchFragment::class.java,
      ) { InitiateAchBatchFragment(initiateAchBatchViewModelFactory()) },
    )
}
