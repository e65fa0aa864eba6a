package com.welnemex.android.externaltransferaccount.ui.fragmentprovider

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.common.ui.welnemex.dialog.CheckInfoGraphicDialogFragment

/**
 * Builds the dialogs that the external transfer account screens open through the fragment
 * factory: the check graphic that shows where the routing and account numbers are.
 */
class ExternalTransferAccountsDialogFragmentFactory : FeatureFragmentFactory {

    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            to(CheckInfoGraphicDialogFragment::class.java) { CheckInfoGraphicDialogFragment() },
        )
}
