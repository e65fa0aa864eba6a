/*
 * Pairs each Ensenta fragment class with a lambda that builds it with its constructor arguments.
 * The providers passed in are called inside those lambdas, so a factory is asked for only when its
 * screen is built. A screen built twice asks twice.
 */
package com.welnemex.android.ensenta.di

import coil.ImageLoader
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.ensenta.deposit.add.view.AddSubsequentCheckFragment
import com.welnemex.android.ensenta.deposit.add.view.EnsentaDepositStartFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaCheckImageReviewFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckProcessingFragment
import com.welnemex.android.ensenta.deposit.presentation.EnsentaAddSubsequentCheckViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaCreateBatchViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDeleteBatchItemViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDisplayAccountsViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaUpdateBatchItemViewModelFactory
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositAccountSelectionBottomSheetDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositRejectedFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositSessionStartFragment
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.details.view.CheckImageDetailsFragment
import com.welnemex.android.ensenta.history.details.view.DepositItemBottomSheetDialogFragment
import com.welnemex.android.ensenta.history.details.view.EnsentaDepositDetailsFragment
import com.welnemex.android.ensenta.history.list.view.EnsentaDepositHistoryFragment

/**
 * Builds the Ensenta deposit and history screens. Each view model factory is made when its screen
 * is; the deposit flow's screens all get the flow's factory, which deletes checks from the batch.
 * The create-batch, subsequent-check and submitting factories are kept for the check processing,
 * deposit review and submitting screens of the flow.
 */
class EnsentaFragmentFactory(
    newDepositHistoryViewModelFactory: () -> DepositHistoryViewModelFactory,
    imageLoader: ImageLoader,
    deleteBatchItemFactory: () -> EnsentaDeleteBatchItemViewModelFactory,
    displayAccountsFactory: () -> EnsentaDisplayAccountsViewModelFactory,
    val createBatchFactory: () -> EnsentaCreateBatchViewModelFactory,
    updateBatchItemFactory: () -> EnsentaUpdateBatchItemViewModelFactory,
    val subsequentCheckFactory: () -> EnsentaAddSubsequentCheckViewModelFactory,
    val newSubmittingDepositViewModelFactory: () -> EnsentaSubmittingDepositViewModelFactory,
) : FeatureFragmentFactory {
    /**
     * Every deposit screen takes the flow factory first. The history screens take only the history
     * factory, plus the image loader where they show images.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        to(EnsentaDepositSessionStartFragment::class.java) {
            // The session-start screen is the only one here that also gets the accounts factory,
            // so accounts are fetched from that screen alone.
            EnsentaDepositSessionStartFragment(deleteBatchItemFactory(), displayAccountsFactory())
        },
        to(EnsentaDepositStartFragment::class.java) { EnsentaDepositStartFragment(deleteBatchItemFactory()) },
        to(AddSubsequentCheckFragment::class.java) { AddSubsequentCheckFragment(deleteBatchItemFactory()) },
        to(EnsentaDepositAccountSelectionBottomSheetDialog::class.java) {
            // The account picker gets only the flow factory; the chosen account is kept in the
            // flow state.
            EnsentaDepositAccountSelectionBottomSheetDialog(deleteBatchItemFactory())
        },
        to(EnsentaEditCheckFragment::class.java) { EnsentaEditCheckFragment(deleteBatchItemFactory(), imageLoader) },
        to(EnsentaCheckImageReviewFragment::class.java) {
            // The image review screen, like the edit screen, also gets the Coil image loader to
            // load check images.
            EnsentaCheckImageReviewFragment(deleteBatchItemFactory(), imageLoader)
        },
        to(EnsentaEditCheckProcessingFragment::class.java) {
            // The edit processing screen pairs the flow factory with the update factory: one
            // reaches the flow's checks and batch, the other sends the edit.
            EnsentaEditCheckProcessingFragment(deleteBatchItemFactory(), updateBatchItemFactory())
        },
        to(EnsentaDepositRejectedFragment::class.java) {
            // The rejected screen gets the image loader as well as the flow factory.
            EnsentaDepositRejectedFragment(deleteBatchItemFactory(), imageLoader)
        },
        to(EnsentaDepositHistoryFragment::class.java) { EnsentaDepositHistoryFragment(newDepositHistoryViewModelFactory()) },
        to(EnsentaDepositDetailsFragment::class.java) { EnsentaDepositDetailsFragment(newDepositHistoryViewModelFactory()) },
        to(DepositItemBottomSheetDialogFragment::class.java) {
            // The item sheet in history gets the image loader along with the history factory.
            DepositItemBottomSheetDialogFragment(newDepositHistoryViewModelFactory(), imageLoader)
        },
        to(CheckImageDetailsFragment::class.java) {
            // The image details screen in history gets the same pair, the history factory and the
            // image loader.
            CheckImageDetailsFragment(newDepositHistoryViewModelFactory(), imageLoader)
        },
    )
}
