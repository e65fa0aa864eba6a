/*
 * Pairs the two payee creation fragment classes with lambdas that build each one around its
 * view-model factory.
 */
package com.welnemex.android.payee.view

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.view.typeselection.PayeeCreationTypeSelectionFragment

/**
 * Builds the payee creation screens; each view-model factory is asked for only when its screen is
 * built.
 */
class PayeeFragmentFactory(
    private val payeeCreationPayeeInfoViewModelFactory: () -> PayeeCreationPayeeInfoViewModel.Factory,
    private val payeeCreationTypeSelectionViewModelFactory: () -> PayeeCreationTypeSelectionViewModel.Factory,
) : FeatureFragmentFactory {
    /**
     * This is a getter, so each read builds a new list and new lambdas. A factory supplier is
     * called only when its lambda runs, once per fragment built.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
            PayeeCreationTypeSelectionFragment::class.java to {
                // Each build asks the supplier again, so a rebuilt fragment gets whatever factory
                // the supplier returns at that moment.
                PayeeCreationTypeSelectionFragment(payeeCreationTypeSelectionViewModelFactory())
            },
            PayeeCreationPayeeInfoFragment::class.java to {
                PayeeCreationPayeeInfoFragment(payeeCreationPayeeInfoViewModelFactory())
            },
        )
}
