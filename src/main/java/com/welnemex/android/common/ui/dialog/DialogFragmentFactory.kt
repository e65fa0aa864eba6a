package com.welnemex.android.common.ui.dialog

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * Builds the shared dialogs of this module for the app's fragment factory.
 */
class DialogFragmentFactory : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        ViewStateConfirmationDialogFragment::class.java to { ViewStateConfirmationDialogFragment() },
        ProgressDialogFragment::class.java to { ProgressDialogFragment() },
    )
}
