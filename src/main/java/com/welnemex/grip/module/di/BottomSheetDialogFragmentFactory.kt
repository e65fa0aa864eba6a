/*
 * Registers four bottom-sheet dialog fragments with the feature fragment factory, each paired with
 * a lambda that constructs it around the view-model factory it needs. The view-model factories
 * arrive through the constructor and are captured by the lambdas, so every fragment of a given
 * class is built with the same factory object.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.conversations.noun.NounDetailsDialogFragment
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchDialogFragment
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.PaymentNounDialogFragment
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchDialogFragment
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory

/**
 * Builds the bottom sheets that pick an account, transaction or payment to ask about, and the
 * details sheet of the picked one, for the app's fragment factory.
 */
class BottomSheetDialogFragmentFactory(
    private val paymentNounViewModelFactory: PaymentNounViewModelFactory,
    private val accountNounSearchViewModelFactory: AccountNounSearchViewModelFactory,
    private val transactionNounSearchViewModelFactory: TransactionNounSearchViewModelFactory,
    private val nounDetailsViewModelFactory: NounDetailsViewModelFactory
) : FeatureFragmentFactory {
    /**
     * The list is built once, when the class is constructed, but no lambda runs then; a fragment
     * exists only when its lambda is invoked, and every invocation calls the constructor again,
     * yielding a new fragment.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        PaymentNounDialogFragment::class.java to { PaymentNounDialogFragment(paymentNounViewModelFactory) },
        AccountNounSearchDialogFragment::class.java to {
            AccountNounSearchDialogFragment(accountNounSearchViewModelFactory)
        },
        TransactionNounSearchDialogFragment::class.java to {
            TransactionNounSearchDialogFragment(transactionNounSearchViewModelFactory)
        },
        NounDetailsDialogFragment::class.java to { NounDetailsDialogFragment(nounDetailsViewModelFactory) },
    )
}
