/*
 * Maps each fragment class of the feature to a lambda that builds it. The four view-model
 * factories come in once through the constructor and are captured by those lambdas. The two
 * success screens and the filter sheet take no arguments.
 */
package com.welnemex.android.fscc

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory
import com.welnemex.android.fscc.view.AutoPaySuccessFragment
import com.welnemex.android.fscc.view.CreateAutoPayFragment
import com.welnemex.android.fscc.view.ImmediatePaymentFragment
import com.welnemex.android.fscc.view.ImmediatePaymentSuccessFragment
import com.welnemex.android.fscc.view.ManageAutoPayFragment
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionBottomSheetFragment
import com.welnemex.android.fscc.view.account_selection.FsccFilterOptionsBottomSheetFragment

/**
 * The factories are plain constructor parameters, not properties. They stay reachable only through
 * the lambdas below, so every fragment of a given class receives the same factory instance.
 */
class FsccFragmentFactory(
  fsccImmediatePaymentViewModelFactory: FsccImmediatePaymentViewModelFactory,
  fsccAccountSelectionViewModelFactory: FsccAccountSelectionViewModelFactory,
  createAutoPayViewModelFactory: CreateAutoPayViewModelFactory,
  manageAutoPayViewModelFactory: ManageAutoPayViewModelFactory
) : FeatureFragmentFactory {

  /**
   * Each entry is a Pair from the to infix, and the list is built once at construction. A lambda
   * runs on every invocation, so each call yields a new fragment. A new screen that needs a
   * dependency requires both a constructor parameter above and a pair here.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
    listOf(
      CreateAutoPayFragment::class.java to { CreateAutoPayFragment(createAutoPayViewModelFactory) },
      AutoPaySuccessFragment::class.java to { AutoPaySuccessFragment() },
      ImmediatePaymentFragment::class.java to
        { ImmediatePaymentFragment(fsccImmediatePaymentViewModelFactory) },
      ImmediatePaymentSuccessFragment::class.java to { ImmediatePaymentSuccessFragment() },
      ManageAutoPayFragment::class.java to
        { ManageAutoPayFragment(manageAutoPayViewModelFactory) },
      FsccAccountSelectionBottomSheetFragment::class.java to
        { FsccAccountSelectionBottomSheetFragment(fsccAccountSelectionViewModelFactory) },
      FsccFilterOptionsBottomSheetFragment::class.java to
        { FsccFilterOptionsBottomSheetFragment() },
    )
}
