package com.welnemex.grip.payment

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.utils.GripBus

/**
 * Builds the edit payee screen; the view-model factory is asked for only when the screen is built.
 */
class EditPayeeFragmentFactory(
    private val editPayeeViewModelFactory: () -> EditPayeeViewModel.Factory,
    private val bus: GripBus,
) : FeatureFragmentFactory {
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
            EditPayeeFragment::class.java to { EditPayeeFragment(bus, editPayeeViewModelFactory()) },
        )
}
