/*
 * Maps HighRiskAuthorizationFragment to a constructor call that hands it the view model factory
 * supplier without invoking it, so the fragment decides when the factory is built.
 */
package com.welnemex.android.highrisk.ui.view

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel

class HighRiskAuthorizationFragmentFactory(
    viewModelFactory: () -> InternalHighRiskAuthorizationViewModel.Factory,
) : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        HighRiskAuthorizationFragment::class.java.to { HighRiskAuthorizationFragment(viewModelFactory) },
    )
}
