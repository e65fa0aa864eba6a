/*
 * Supplies the transaction feature's fragment factory entries, each pairing a fragment class with
 * a block that builds that fragment with its constructor arguments. The view model factory
 * functions are called inside the blocks, so a factory is obtained only when its fragment's block
 * runs, not when this class is constructed. The same authenticatedGlideUrlFactory instance is
 * handed to both the details and the images fragments. Fragments that take no arguments are still
 * listed, so every transaction fragment class has an entry.
 */
package com.welnemex.android.transaction.view

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory

/**
 * Maps the transaction fragment classes to builder blocks so fragments with constructor arguments
 * can be created. Each view model factory is a function, obtained only when its fragment is built.
 */
class TransactionFragmentFactory(
    authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
    transactionListViewModelFactory: () -> TransactionListViewModelFactory,
    transactionDetailsViewModelFactory: () -> TransactionDetailsViewModelFactory,
    transactionDualPaneViewModelFactory: () -> TransactionDualPaneViewModelFactory,
    editTagsViewModelFactory: () -> EditTagsViewModelFactory,
    transactionCameraViewModelFactory: () -> TransactionCameraViewModelFactory,
    transactionImagesViewModelFactory: () -> TransactionImagesViewModelFactory,
    transactionSearchDualPaneViewModelFactory: () -> TransactionSearchDualPaneViewModelFactory,
    editNotesViewModelFactory: () -> EditNotesViewModelFactory,
    transactionSearchViewModelFactory: () -> TransactionSearchViewModelFactory,
    developerOptionsManager: DeveloperOptionsManager,
) : FeatureFragmentFactory {

    /**
     * Twelve entries, one per fragment class. The list is built once at construction, but a
     * block's body runs only when that block is invoked.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            to(TransactionListFragment::class.java) {
                TransactionListFragment(transactionListViewModelFactory())
            },
            to(TransactionDetailsFragment::class.java) {
                // The details fragment receives the Glide URL factory before its view model
                // factory.
                TransactionDetailsFragment(authenticatedGlideUrlFactory, transactionDetailsViewModelFactory())
            },
            to(TransactionDualPaneFragment::class.java) {
                // The dual pane gets its own view model factory, separate from the list's, to hold
                // only the selected transaction.
                TransactionDualPaneFragment(transactionDualPaneViewModelFactory())
            },
            to(EmptyTransactionDetailsFragment::class.java) {
                EmptyTransactionDetailsFragment()
            },
            to(EditTagsDialogFragment::class.java) {
                EditTagsDialogFragment(editTagsViewModelFactory())
            },
            to(EditNotesDialogFragment::class.java) {
                EditNotesDialogFragment(editNotesViewModelFactory())
            },
            to(TransactionCameraFragment::class.java) {
                TransactionCameraFragment(transactionCameraViewModelFactory())
            },
            to(TransactionImagesFragment::class.java) {
                // The images fragment takes its arguments in the opposite order from the details
                // fragment: view model factory first, Glide URL factory second.
                TransactionImagesFragment(transactionImagesViewModelFactory(), authenticatedGlideUrlFactory)
            },
            to(ChooseImageSourceDialogFragment::class.java) {
                ChooseImageSourceDialogFragment()
            },
            to(TransactionSearchListFragment::class.java) {
                TransactionSearchListFragment(transactionSearchViewModelFactory())
            },
            to(TransactionSearchDualPaneFragment::class.java) {
                // The search dual pane uses its own factory, distinct from the one given to the
                // search list fragment.
                TransactionSearchDualPaneFragment(transactionSearchDualPaneViewModelFactory())
            },
            to(TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java) {
                // Takes no view model factory because it reads the view model of its parent
                // TransactionSearchListFragment.
                TransactionSearchFilterOptionsBottomSheetDialogFragment()
            },
        )
}
