/*
 * Registers how to construct EulaDialogFragment so the app's fragment factory can create it on
 * demand.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.eula.EulaDialogViewModel

/**
 * Builds the EULA dialog for the app's fragment factory.
 */
class EulaFragmentFactory(
    private val eulaDialogViewModelFactory: () -> EulaDialogViewModel.Factory
) : FeatureFragmentFactory {
    /**
     * The list is built once, but each call of the lambda makes a new fragment and passes it the
     * factory-producing function without invoking it.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        EulaDialogFragment::class.java to { EulaDialogFragment(eulaDialogViewModelFactory) },
    )
}
