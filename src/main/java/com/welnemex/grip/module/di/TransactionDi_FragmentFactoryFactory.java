/*
 * Supplies the TransactionFragmentFactory through TransactionDi.fragmentFactory. Unlike the other
 * factories in this package, it hands nine of its eleven dependencies to the module as Provider
 * objects instead of resolved values, so the view-model factories for list, details, dual pane,
 * tags, camera, images, search dual pane, notes and search are not created when the fragment
 * factory is built. Only the AuthenticatedGlideUrlFactory and the DeveloperOptionsManager are
 * resolved, on each get(). The static fragmentFactory mirrors this mix of providers and plain
 * values, and adds the non-null check on the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_FragmentFactoryFactory implements Factory<TransactionFragmentFactory> {
  private final TransactionDi module;

  /**
   * This provider and the other view-model-factory providers reach the module unresolved. The
   * module, or the fragment factory it returns, decides when and how often get() is called on
   * them, possibly once per fragment created.
   */
  private final Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider;

  private final Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider;

  private final Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider;

  private final Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

  private final Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider;

  private final Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider;

  private final Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider;

  /**
   * One of only two dependencies resolved eagerly. get() calls this provider and passes the
   * resulting AuthenticatedGlideUrlFactory to the module as a plain value.
   */
  private final Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

  private final Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

  private final Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider;

  /**
   * The second eagerly resolved dependency. Its get() runs after every other argument in the call
   * is evaluated, because it is the last argument.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public TransactionDi_FragmentFactoryFactory(TransactionDi module,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.transactionListViewModelFactoryProvider = transactionListViewModelFactoryProvider;
    this.transactionDetailsViewModelFactoryProvider = transactionDetailsViewModelFactoryProvider;
    this.transactionDualPaneViewModelFactoryProvider = transactionDualPaneViewModelFactoryProvider;
    this.editTagsViewModelFactoryProvider = editTagsViewModelFactoryProvider;
    this.transactionCameraViewModelFactoryProvider = transactionCameraViewModelFactoryProvider;
    this.transactionImagesViewModelFactoryProvider = transactionImagesViewModelFactoryProvider;
    this.transactionSearchDualPaneViewModelFactoryProvider = transactionSearchDualPaneViewModelFactoryProvider;
    this.authenticatedGlideUrlFactoryProvider = authenticatedGlideUrlFactoryProvider;
    this.editNotesViewModelFactoryProvider = editNotesViewModelFactoryProvider;
    this.transactionSearchViewModelFactoryProvider = transactionSearchViewModelFactoryProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public TransactionFragmentFactory get() {
    // Only two providers are resolved here: authenticatedGlideUrlFactoryProvider, evaluated as the
    // eighth argument, and developerOptionsManagerProvider, as the eleventh. The other nine are
    // passed as stored, so the creation of those view-model factories is deferred to the module's
    // fragment factory. To make a further dependency lazy or eager, change this call, the static
    // fragmentFactory signature and the module method together.
    return fragmentFactory(module, transactionListViewModelFactoryProvider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider.get(), editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, developerOptionsManagerProvider.get());
  }

  /**
   * Returns a new factory wrapping all eleven providers, in the constructor's order. Nothing is
   * resolved here, not even the two dependencies that get() resolves eagerly.
   */
  public static TransactionDi_FragmentFactoryFactory create(TransactionDi module,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new TransactionDi_FragmentFactoryFactory(module, transactionListViewModelFactoryProvider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, developerOptionsManagerProvider);
  }

  /**
   * The parameter types mirror what get() passes: Provider for the nine deferred view-model
   * factories, and plain AuthenticatedGlideUrlFactory and DeveloperOptionsManager values. A caller
   * that invokes this directly must resolve those two values itself.
   */
  public static TransactionFragmentFactory fragmentFactory(TransactionDi instance,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      DeveloperOptionsManager developerOptionsManager) {
    // Forwards all eleven arguments to the module in the same order. A null fragment factory from
    // the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(transactionListViewModelFactoryProvider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactory, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, developerOptionsManager));
  }
}
