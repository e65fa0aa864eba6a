/*
 * Supplies an AchFragmentFactory to the dependency graph by delegating to the AchDi module's
 * fragmentFactory method. The constructor, or the equivalent static create, stores the module and
 * eight Provider handles. get() then hands those handles, unresolved, to the static
 * fragmentFactory, which calls the module and rejects a null result. Because only Provider objects
 * are passed on, none of the eight view-model factories is obtained while get() runs; the
 * receiving code decides when, and whether, each one is requested. No state is kept besides the
 * final fields, so every get() call asks the module for its result again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_FragmentFactoryFactory implements Factory<AchFragmentFactory> {
  /**
   * Module whose fragmentFactory method does the actual construction; it is fixed for the life of
   * this object, and a null module surfaces only on the first get(), as a NullPointerException
   * from the static fragmentFactory call.
   */
  private final AchDi module;

  /**
   * This and the seven Provider fields below are stored exactly as given and forwarded as handles;
   * this class never calls get() on any of them, so it triggers no view-model factory construction
   * itself.
   */
  private final Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

  private final Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider;

  private final Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider;

  private final Provider<HistoricalAchBatchDetailsViewModelFactory> historicalAchBatchDetailsViewModelFactoryProvider;

  private final Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider;

  private final Provider<HistoricalAchBatchRecipientsViewModelFactory> historicalAchBatchRecipientsViewModelFactoryProvider;

  private final Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider;

  private final Provider<InitiateAchBatchViewModelFactory> initiateAchBatchViewModelFactoryProvider;

  /**
   * Only copies references: nothing is validated or resolved here, so constructing this object
   * cannot fail because of its arguments.
   */
  public AchDi_FragmentFactoryFactory(AchDi module,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider,
      Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider,
      Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider,
      Provider<HistoricalAchBatchDetailsViewModelFactory> historicalAchBatchDetailsViewModelFactoryProvider,
      Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider,
      Provider<HistoricalAchBatchRecipientsViewModelFactory> historicalAchBatchRecipientsViewModelFactoryProvider,
      Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider,
      Provider<InitiateAchBatchViewModelFactory> initiateAchBatchViewModelFactoryProvider) {
    this.module = module;
    this.achListViewModelFactoryProvider = achListViewModelFactoryProvider;
    this.achDualPaneViewModelFactoryProvider = achDualPaneViewModelFactoryProvider;
    this.activeAchBatchDetailsViewModelFactoryProvider = activeAchBatchDetailsViewModelFactoryProvider;
    this.historicalAchBatchDetailsViewModelFactoryProvider = historicalAchBatchDetailsViewModelFactoryProvider;
    this.activeAchBatchRecipientsViewModelFactoryProvider = activeAchBatchRecipientsViewModelFactoryProvider;
    this.historicalAchBatchRecipientsViewModelFactoryProvider = historicalAchBatchRecipientsViewModelFactoryProvider;
    this.editAchBatchViewModelFactoryProvider = editAchBatchViewModelFactoryProvider;
    this.initiateAchBatchViewModelFactoryProvider = initiateAchBatchViewModelFactoryProvider;
  }

  /**
   * Each call re-enters the module with the same eight Provider instances, in constructor order.
   * Two get() calls mean two module invocations; whether they return the same object depends
   * solely on the module.
   */
  @Override
  public AchFragmentFactory get() {
    return fragmentFactory(module, achListViewModelFactoryProvider,
        achDualPaneViewModelFactoryProvider, activeAchBatchDetailsViewModelFactoryProvider,
        historicalAchBatchDetailsViewModelFactoryProvider,
        activeAchBatchRecipientsViewModelFactoryProvider,
        historicalAchBatchRecipientsViewModelFactoryProvider,
        editAchBatchViewModelFactoryProvider, initiateAchBatchViewModelFactoryProvider);
  }

  /**
   * Static counterpart to the constructor, with identical parameter order and no extra work, so
   * the two can be used interchangeably.
   */
  public static AchDi_FragmentFactoryFactory create(AchDi module,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider,
      Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider,
      Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider,
      Provider<HistoricalAchBatchDetailsViewModelFactory> historicalAchBatchDetailsViewModelFactoryProvider,
      Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider,
      Provider<HistoricalAchBatchRecipientsViewModelFactory> historicalAchBatchRecipientsViewModelFactoryProvider,
      Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider,
      Provider<InitiateAchBatchViewModelFactory> initiateAchBatchViewModelFactoryProvider) {
    return new AchDi_FragmentFactoryFactory(module, achListViewModelFactoryProvider, achDualPaneViewModelFactoryProvider, activeAchBatchDetailsViewModelFactoryProvider, historicalAchBatchDetailsViewModelFactoryProvider, activeAchBatchRecipientsViewModelFactoryProvider, historicalAchBatchRecipientsViewModelFactoryProvider, editAchBatchViewModelFactoryProvider, initiateAchBatchViewModelFactoryProvider);
  }

  /**
   * Lets a caller obtain the fragment factory from a module and providers without creating this
   * Factory object. checkNotNullFromProvides throws a NullPointerException if the module returns
   * null, so a null never reaches the injection site; a non-null result is returned unchanged.
   */
  public static AchFragmentFactory fragmentFactory(AchDi instance,
      Provider<AchListViewModelFactory> achListViewModelFactoryProvider,
      Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider,
      Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider,
      Provider<HistoricalAchBatchDetailsViewModelFactory> historicalAchBatchDetailsViewModelFactoryProvider,
      Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider,
      Provider<HistoricalAchBatchRecipientsViewModelFactory> historicalAchBatchRecipientsViewModelFactoryProvider,
      Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider,
      Provider<InitiateAchBatchViewModelFactory> initiateAchBatchViewModelFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(achListViewModelFactoryProvider, achDualPaneViewModelFactoryProvider, activeAchBatchDetailsViewModelFactoryProvider, historicalAchBatchDetailsViewModelFactoryProvider, activeAchBatchRecipientsViewModelFactoryProvider, historicalAchBatchRecipientsViewModelFactoryProvider, editAchBatchViewModelFactoryProvider, initiateAchBatchViewModelFactoryProvider));
  }
}
